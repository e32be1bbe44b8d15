/*
 * Runs the splash screen twice under Robolectric. The first run, with no stored preference, leaves
 * a splash ad held. The second, with "isPremium" stored as true, starts no load and holds no ad.
 * tearDown clears the PrefsManager instance and the helper's static ad fields, since both outlive
 * a single test.
 */
package app.ads

import android.os.Looper
import android.preference.PreferenceManager
import app.util.PrefsManager
import dordavik.onlinewebcams.livestreetview.ui.views.splashScreenView.SplashScreen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashPremiumTest {
    @After
    fun tearDown() {
        stopKoin()
        PrefsManager.instance = null
        InterstitialHelper.splashAd = null
        InterstitialHelper.loadingInterstitial = false
    }

    @Test
    fun splashLoadsAnAdOnlyForNonPremiumUsers() {
        Robolectric.buildActivity(SplashScreen::class.java).setup().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(InterstitialHelper.splashAd)

        // The first ad is cleared by hand so that the null check below reflects only the premium
        // run. commit writes the flag synchronously before the second launch.
        InterstitialHelper.splashAd = null
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("isPremium", true).commit()
        Robolectric.buildActivity(SplashScreen::class.java).setup().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(InterstitialHelper.loadingInterstitial)
        assertNull(InterstitialHelper.splashAd)
    }
}
