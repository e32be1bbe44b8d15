package com.google.android.youtube.player;

/** Stand-in for the YouTube player API: YouTubePlayer and its listener types. */
public interface YouTubePlayer {
    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setShowFullscreenButton(boolean show);

    void setPlayerStyle(PlayerStyle style);

    void cueVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    int getCurrentTimeMillis();

    void release();

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    /**
     * Only four reasons here; the YouTube player API's ErrorReason has more, such as
     * AUTOPLAY_DISABLED.
     */
    enum ErrorReason {
        EMBEDDING_DISABLED,
        NETWORK_ERROR,
        NOT_PLAYABLE,
        UNKNOWN
    }

    enum PlayerStyle {
        DEFAULT,
        MINIMAL,
        CHROMELESS
    }
}
