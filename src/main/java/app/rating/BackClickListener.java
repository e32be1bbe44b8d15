/*
 * Click handler that makes the given ActivityYTPlayer behave as if Back was pressed, swallowing
 * any exception thrown while doing so.
 */
package app.rating;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer.ActivityYTPlayer;

public final class BackClickListener implements View.OnClickListener {
    /**
     * The screen whose back handling runs on each click; it must be non-null when the click
     * arrives.
     */
    public final ActivityYTPlayer activity;
    @Override
    public final void onClick(View view) {
        ActivityYTPlayer activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            activity.onBackPressed();
        } catch (Exception e) {
            // silently handle exception
        }
    }

    public BackClickListener(ActivityYTPlayer activityYTPlayer) {
        this.activity = activityYTPlayer;
    }

}
