package com.google.android.youtube.player;

/** Stand-in for the YouTube player API: the outcome of initializing a player. */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING,
    DEVELOPER_KEY_INVALID
}
