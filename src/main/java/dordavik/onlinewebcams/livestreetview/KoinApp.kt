/*
 * Application subclass that starts Koin once per process with the single dependency module, then
 * builds a KoinHelper from the application context.
 */
package dordavik.onlinewebcams.livestreetview

import android.app.Application
import app.cams.di.module
import dordavik.onlinewebcams.livestreetview.util.helper.KoinHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class KoinApp : Application(){
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var koinHelper: KoinHelper
    override fun onCreate() {
        super.onCreate()
        val modules = listOf(module)

        startKoin {
            androidContext(this@KoinApp)
            modules(modules)
        }
        koinHelper = KoinHelper(applicationContext)

    }
}
