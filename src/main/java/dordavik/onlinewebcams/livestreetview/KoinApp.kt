package dordavik.onlinewebcams.livestreetview

import android.app.Application
import dordavik.onlinewebcams.livestreetview.di.module
import dordavik.onlinewebcams.livestreetview.util.helper.KoinHelper
import org.koin.android.ext.android.startKoin

class KoinApp : Application(){
    lateinit var koinHelper: KoinHelper
    override fun onCreate() {
        super.onCreate()
        val modules = listOf(module)

        // Koin has to be started before anything resolves a dependency, so this stays first after
        // super.onCreate().
        startKoin(this, modules)
        // Built after startKoin so the helper can rely on the started container.
        koinHelper = KoinHelper(applicationContext)

    }
}
