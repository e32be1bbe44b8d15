/*
 * Checks what back does in ActivityYTPlayer before and after playback starts, using the static
 * fields of InterstitialHelper as the visible result. launch() opens the player for the cam id
 * "yt-aurora", and cuedVideo reads which video the player view holds. tearDown resets the helper's
 * statics so that an ad or load flag from one test does not carry into the next.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import app.ads.InterstitialHelper
import com.google.android.youtube.player.YouTubePlayerView
import dordavik.onlinewebcams.livestreetview.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class YouTubePlayerTest {
    @After
    fun tearDown() {
        stopKoin()
        InterstitialHelper.interstitialAd = null
        InterstitialHelper.loadingInterstitial = false
        InterstitialHelper.lastShownTime = 0L
    }

    private fun launch(): ActivityYTPlayer {
        // The cam_id extra is the video id the player is expected to cue.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityYTPlayer::class.java).putExtra("cam_id", "yt-aurora")
        return Robolectric.buildActivity(ActivityYTPlayer::class.java, intent).setup().get()
    }

    // the stand-in player shows the id of the video it holds
    private fun cuedVideo(activity: ActivityYTPlayer) =
        (activity.findViewById<ViewGroup>(R.id.youtube_player)!!.getChildAt(0) as TextView).text.toString()

    @Test
    fun backBeforePlaybackLeavesWithoutAnAd() {
        val activity = launch() // the player initializes, cues the cam and buffers
        assertEquals("yt-aurora", cuedVideo(activity))

        // Back before buffering ends must finish the activity without starting an ad load.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertFalse(InterstitialHelper.loadingInterstitial)
        assertNull(InterstitialHelper.interstitialAd)
    }

    @Test
    fun backAfterPlaybackStartedShowsTheInterstitialPathAndFinishes() {
        val activity = launch()
        // Idles the main looper for exactly the buffering time, so playback counts as started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(YouTubePlayerView.BUFFERING_MILLIS)) // the video started
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        // Runs the work posted by back before the results are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // no ad was held, so the path starts a load; then the review request fails: no store
        assertNotNull(InterstitialHelper.interstitialAd)
        // The failed review request is detected through Logcat, under the tag MyRatingTag.
        assertTrue(ShadowLog.getLogsForTag("MyRatingTag").any { it.msg == "showInAppRating: error" })
    }
}
