/*
 * Plays the video whose id arrives in the "cam_id" extra, in a full-screen YouTube player without
 * controls. onCreate reads the extras and starts player initialization. Success stores the player,
 * attaches the listeners and cues the video; failure retries initialization once. The state
 * listener starts playback once the video is loaded and records in playerErrored whether the video
 * started or failed. onBackPressed uses that flag to choose between exiting directly and showing
 * an interstitial followed by a review request.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer

import android.os.Bundle
import android.os.DeadObjectException
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import dordavik.onlinewebcams.livestreetview.R
import app.ads.InterstitialHelper
import app.rating.BackClickListener
import app.rating.ReviewLauncher

class ActivityYTPlayer : YouTubeBaseActivity(),
    YouTubePlayer.OnInitializedListener {

    companion object {
        const val ZERO_VALUE = 0
    }

    private var youTubePlayerView: YouTubePlayerView? = null
    private var youTubePlayer: YouTubePlayer? = null
    private var camId: String? = null
    private var loadInterstitial = false
    private var adPriority = ZERO_VALUE
    /**
     * Three states are kept. It is null before any video start or error, true after onError and
     * false after onVideoStarted. A start after an error sets it back to false.
     */
    private var playerErrored: Boolean? = null
    private var initRetried = false
    private val logTag = "AmbLogs_YoutubePlayer"

    private val playbackListener = PlaybackListenerStub()
    private val playerStateListener = object : YouTubePlayer.PlayerStateChangeListener {
        override fun onLoading() { Log.i(logTag, "onLoading: ") }
        // cueVideo loads the video without playing it, so playback begins here unless the video is
        // already playing. Any exception is ignored.
        override fun onLoaded(arg0: String) {
            try {
                Log.i(logTag, "onLoaded: try")
                youTubePlayer?.apply {
                    if (!isPlaying) play()
                }
            } catch (e: Exception) { }
        }
        override fun onAdStarted() { Log.i(logTag, "onAdStarted: ") }
        override fun onVideoStarted() { Log.i(logTag, "onVideoStarted: "); playerErrored = false }
        override fun onVideoEnded() { }
        override fun onError(p0: YouTubePlayer.ErrorReason?) {
            Log.i(logTag, "onError: ${p0?.name}")
            playerErrored = true
        }
    }

    /**
     * The player is released and cleared only if it is playing. Calling super.onBackPressed avoids
     * re-entering this class's own override. Any exception falls back to finish().
     */
    private fun exitPlayer() {
        try {
            cacheDir.delete()
            youTubePlayer?.apply {
                if (isPlaying) {
                    release()
                    youTubePlayer = null
                }
            }
            super.onBackPressed()
        } catch (e: IllegalStateException) {
            Log.i(logTag, "ILLEGAL STATE - exitPlayer: ${e.message}")
            finish()
        } catch (e: UninitializedPropertyAccessException) {
            finish()
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onBackPressed() {
        try {
            // A null or true flag, meaning no start or an error, exits directly. Only a started
            // video shows the interstitial, whose callback requests the review flow and then
            // finishes. Exceptions are swallowed, so a failure here leaves the activity open.
            if (playerErrored == null || playerErrored == true) {
                Log.i(logTag, "onBackPressed: 1")
                exitPlayer()
            } else if (playerErrored == false) {
                Log.i(logTag, "onBackPressed: 2")
                InterstitialHelper.showAndLoadInterstitial(this) {
                    Log.i(logTag, "onBackPressed: 3")
                    val manager = ReviewManagerFactory.create(this)
                    val request = manager.requestReviewFlow()
                    // The review request is started and the activity finishes at once.
                    // ReviewLauncher receives the manager and this activity to handle the
                    // completed request.
                    request.addOnCompleteListener(ReviewLauncher(manager, this))
                    finish()
                }
            }
        } catch (e: Exception) { }
    }


    override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult) {
        try {
            Log.i(logTag, "onInitializationFailure: ${result.name}")
            // A failed initialization is retried once with the same key, so a lasting failure
            // does not repeat forever.
            if (!initRetried) {
                initRetried = true
                // This activity is passed as the listener again, so a successful retry goes
                // through onInitializationSuccess like the first attempt.
                youTubePlayerView?.initialize("2131755114", this)
            }
        } catch (e: Exception) { }
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        mPlayer: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        try {
            // The player is kept so the back, pause, resume and destroy handlers can use it. camId
            // was set in onCreate before initialization began.
            youTubePlayer = mPlayer
            Log.i(logTag, "onInitializationSuccess: $youTubePlayer")
            youTubePlayer?.apply {
                setPlayerStateChangeListener(playerStateListener)
                setPlaybackEventListener(playbackListener)
                setShowFullscreenButton(false)
                setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS)
                cueVideo(camId)
            }
        } catch (e: Exception) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ytplayer)

        try {
            window.run {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            camId = intent.getStringExtra("cam_id")
            loadInterstitial = intent.getBooleanExtra("loadInt", false)
            // Missing extras default to false and 0.
            adPriority = intent.getIntExtra("loadAdPriority", ZERO_VALUE)

            youTubePlayerView = findViewById(R.id.youtube_player)
            youTubePlayerView?.initialize("2131755114", this)
        } catch (e: Exception) { }

        Log.i(logTag, "ActivityYTPlayer $loadInterstitial : priority $adPriority")
        // The on-screen back arrow hands clicks to BackClickListener, with this activity as its
        // target.
        findViewById<ImageView>(R.id.back_arrow_yt)!!.apply {
            setOnClickListener(BackClickListener(this@ActivityYTPlayer))
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            youTubePlayer?.apply {
                // Only a playing video is paused. An IllegalStateException is ignored silently,
                // and other exceptions are logged.
                if (isPlaying) pause()
            }
        } catch (e: IllegalStateException) { } catch (e: Exception) {
            Log.i(logTag, "onPause: ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            youTubePlayer?.apply {
                // Playback resumes only after some progress (position above 0 ms). A video that
                // has never started is left for onLoaded to start.
                if (currentTimeMillis > 0) {
                    play()
                }
            }
        } catch (e: IllegalStateException) { } catch (e: Exception) {
            Log.i(logTag, "onResume: ${e.message}")
        }
    }

    override fun onDestroy() {
        try {
            youTubePlayer?.apply {
                // A playing player is released and cleared. Exceptions, including
                // DeadObjectException, are swallowed so that super.onDestroy still runs.
                if (isPlaying) {
                    release()
                    youTubePlayer = null
                }
            }
        } catch (e: DeadObjectException) {
        } catch (e: Exception) { }
        super.onDestroy()
    }
}
