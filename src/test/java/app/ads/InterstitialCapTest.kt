/*
 * Checks the interstitial rules of InterstitialHelper under Robolectric. A show replaces the held
 * ad. A second call right after a show only runs the callback. Being offline skips the show even
 * with no time cap, and an ad that fails to show is replaced. Both tests work on the helper's
 * static fields, which tearDown resets together with the loading dialog holder and Koin.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.ids.DialogHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InterstitialCapTest {
    /**
     * The helper's fields are static, so without this reset the next test would start with an ad
     * held or a recent show time.
     */
    @After
    fun tearDown() {
        stopKoin()
        InterstitialHelper.interstitialAd = null
        InterstitialHelper.splashAd = null
        InterstitialHelper.loadingInterstitial = false
        InterstitialHelper.lastShownTime = 0L
        DialogHolder.loadingDialog = null
    }

    // the ad is shown after a 600 ms pause off the main thread
    private fun idleUntil(done: () -> Boolean) {
        // Gives up quietly after 5000 ms, and the assertions that follow then fail. The looper is
        // drained every 20 ms so that the main-thread work queued after the pause gets to run.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsAnAdAtMostEvery30SecondsAndNeverOffline() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        InterstitialHelper.loadInterstitial(activity, "interstitial")
        shadowOf(Looper.getMainLooper()).idle()
        val first = InterstitialHelper.interstitialAd!!

        var calls = 0
        InterstitialHelper.showAndLoadInterstitial(activity) { calls++ }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idleUntil { calls > 0 }
        assertEquals(1, calls)
        shadowOf(Looper.getMainLooper()).idle()
        // After the callback, a new load completes on the looper, so the held ad is a different
        // object from the one shown.
        val next = InterstitialHelper.interstitialAd!!
        assertNotSame(first, next)

        // Called straight after a show, the callback runs at once (calls becomes 2) and the held
        // ad is unchanged, so nothing was shown or loaded.
        InterstitialHelper.showAndLoadInterstitial(activity) { calls++ }
        assertEquals(2, calls)
        assertSame(next, InterstitialHelper.interstitialAd)

        // Setting lastShownTime to 0 lifts the time cap, so only the missing network can stop the
        // show.
        InterstitialHelper.lastShownTime = 0L
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        InterstitialHelper.showAndLoadInterstitial(activity) { calls++ }
        assertEquals(3, calls)
        assertSame(next, InterstitialHelper.interstitialAd)
    }

    @Test
    fun anAdThatFailsToShowIsDroppedAndANewOneLoaded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        InterstitialHelper.loadInterstitial(activity, "interstitial")
        shadowOf(Looper.getMainLooper()).idle()
        // Because this ad is used up first, the next showAndLoadInterstitial meets a failing show;
        // the callback still fires once and a different ad is then held.
        val used = InterstitialHelper.interstitialAd!!
        used.show(activity) // an ad shows once; showing it again fails

        var calls = 0
        InterstitialHelper.showAndLoadInterstitial(activity) { calls++ }
        idleUntil { calls > 0 }
        assertEquals(1, calls)
        InterstitialHelper.showAndLoadInterstitial(activity) { calls++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, calls)
        assertNotSame(used, InterstitialHelper.interstitialAd!!)
    }
}
