package com.google.android.youtube.player;

import android.app.Activity;

/** Stand-in for the YouTube player API: YouTubeBaseActivity, the activity a YouTubePlayerView needs. */
public class YouTubeBaseActivity extends Activity {
}
