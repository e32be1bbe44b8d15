/*
 * Once the media player has prepared the stream, hides the loading bar and starts playback in the
 * activity's VideoView.
 */
package ui.viewmodel;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivityExoplayer activity;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ActivityExoplayer exoplayer = this.activity;
        Intrinsics.checkNotNullParameter(exoplayer, "this$0");
        ProgressBar loadingBar = exoplayer.loadingBar;
        // Both views must be set before preparation finishes. A null view makes checkNotNull
        // throw, and a null videoView throws only after the bar is already hidden.
        Intrinsics.checkNotNull(loadingBar);
        loadingBar.setVisibility(View.GONE);
        VideoView videoView = exoplayer.videoView;
        Intrinsics.checkNotNull(videoView);
        videoView.start();
    }

    public VideoPreparedListener(ActivityExoplayer activityExoplayer) {
        this.activity = activityExoplayer;
    }
}
