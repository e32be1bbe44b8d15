/*
 * The player made here never calls onVideoEnded, onError, onAdStarted, onStopped or onSeekTo, so a
 * cued video plays without end, while the real player reports a finished video through
 * onVideoEnded and a failure through onError.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the YouTube player API: YouTubePlayerView. initialize() hands the listener a player
 * that cues, plays and pauses a video id and reports through its listeners on the main thread, as
 * the real player does (a played video starts after BUFFERING_MILLIS of buffering); it streams
 * nothing and shows the id of the video it holds.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    /** How long a played video buffers before its first frame shows. */
    public static final long BUFFERING_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView label;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(0xFFFFFFFF);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (!(getContext() instanceof YouTubeBaseActivity)) {
            throw new IllegalStateException("A YouTubePlayerView can only be created with an Activity which extends YouTubeBaseActivity as its context.");
        }
        handler.post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            } else {
                listener.onInitializationSuccess(this, new Player(), false);
            }
        });
    }

    private final class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private String videoId;
        private boolean playing;
        private boolean started;
        private boolean released;
        private long playedMillis;
        private long playingSince;

        private void checkNotReleased() {
            if (released) throw new IllegalStateException("This YouTubePlayer has been released");
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            checkNotReleased();
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            checkNotReleased();
            playbackListener = listener;
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
            // The flag is ignored here, while the real player shows or hides its fullscreen
            // button.
            checkNotReleased();
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            // The style is ignored here, while the real player changes the controls it shows.
            checkNotReleased();
        }

        @Override
        public void cueVideo(String id) {
            checkNotReleased();
            videoId = id;
            playing = false;
            started = false;
            playedMillis = 0;
            label.setText(id);
            if (stateListener != null) stateListener.onLoading();
            handler.post(() -> {
                if (released || !id.equals(videoId)) return;
                if (stateListener != null) stateListener.onLoaded(id);
            });
        }

        @Override
        public void play() {
            checkNotReleased();
            if (videoId == null || playing) return;
            playing = true;
            String id = videoId;
            handler.post(() -> {
                if (released || !playing || !id.equals(videoId)) return;
                if (playbackListener != null) playbackListener.onPlaying();
                if (started) {
                    playingSince = SystemClock.uptimeMillis();
                    return;
                }
                if (playbackListener != null) playbackListener.onBuffering(true);
                // the first frame of the video comes after it has buffered
                handler.postDelayed(() -> {
                    if (released || !playing || started || !id.equals(videoId)) return;
                    started = true;
                    playingSince = SystemClock.uptimeMillis();
                    if (playbackListener != null) playbackListener.onBuffering(false);
                    if (stateListener != null) stateListener.onVideoStarted();
                }, BUFFERING_MILLIS);
            });
        }

        @Override
        public void pause() {
            checkNotReleased();
            if (!playing) return;
            playing = false;
            if (started) playedMillis += SystemClock.uptimeMillis() - playingSince;
            handler.post(() -> {
                if (!released && playbackListener != null) playbackListener.onPaused();
            });
        }

        @Override
        public boolean isPlaying() {
            checkNotReleased();
            return playing;
        }

        @Override
        public int getCurrentTimeMillis() {
            checkNotReleased();
            long now = playing && started ? SystemClock.uptimeMillis() - playingSince : 0;
            return (int) (playedMillis + now);
        }

        @Override
        public void release() {
            released = true;
            playing = false;
        }
    }
}
