/*
 * Checks how the livecams_ads Remote Config parameter reaches bannerLiveData on the player's
 * FavouritesViewModel. openPlayer installs the server parameters, opens ActivityExoplayer with a
 * stream URL, idles the main looper so the fetch can finish, and returns the activity's view
 * model. Server parameters are cleared after each test.
 */
package ui.viewmodel

import android.content.Intent
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParseException
import dordavik.onlinewebcams.livestreetview.data.model.BannerRemoteConfig
import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerRemoteConfigTest {
    @After
    fun tearDown() {
        FirebaseRemoteConfig.setServerParameters(null)
        stopKoin()
    }

    // the stream player fetches Remote Config when it opens
    private fun openPlayer(serverParameters: Map<String, String>): FavouritesViewModel {
        // Set before the activity is built, because the fetch happens as the player opens.
        FirebaseRemoteConfig.setServerParameters(serverParameters)
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityExoplayer::class.java).putExtra("url", "https://cams.example/a.m3u8")
        val activity = Robolectric.buildActivity(ActivityExoplayer::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.vm
    }

    @Test
    fun livecamsAdsIsParsedIntoTheBannerConfig() {
        val config = openPlayer(mapOf("livecams_ads" to """{"map_view_satellite":true,"videoplay_InterstitialAd":true}"""))
            .bannerLiveData.value!!
        assertTrue(config.map_view_satellite)
        assertTrue(config.videoplay_InterstitialAd)
        // A flag missing from the JSON comes out false.
        assertFalse(config.splash_native)
    }

    @Test
    fun withoutTheParameterNullIsPublished() {
        val published = mutableListOf<BannerRemoteConfig?>()
        // observeForever delivers a value only if one was set, so a single null shows that null
        // was published, not merely that nothing happened.
        openPlayer(emptyMap()).bannerLiveData.observeForever { published.add(it) }
        assertEquals(listOf<BannerRemoteConfig?>(null), published)
    }

    @Test
    fun trailingContentIsRejected() {
        assertThrows(JsonParseException::class.java) {
            // Content after the first object makes parsing throw, and the exception escapes the
            // activity setup to reach assertThrows.
            openPlayer(mapOf("livecams_ads" to """{"map_view_satellite":true} {}"""))
        }
    }
}
