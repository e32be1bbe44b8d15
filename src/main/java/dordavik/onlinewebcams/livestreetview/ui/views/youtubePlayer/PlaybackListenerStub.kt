/*
 * Implements YouTubePlayer.PlaybackEventListener with empty callbacks, so every playback event
 * sent to it is ignored.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer

import com.google.android.youtube.player.YouTubePlayer

class PlaybackListenerStub : YouTubePlayer.PlaybackEventListener {
    override fun onBuffering(p0: Boolean) {
    }


    override fun onPaused() {
    }

    override fun onPlaying() {
    }

    override fun onStopped() {
    }


    override fun onSeekTo(p0: Int) {
    }

}
