/*
 * Closes the player activity when the view this listener is set on is clicked.
 */
package ui.viewmodel;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer;

public final class CloseClickListener implements View.OnClickListener {
    public final ActivityExoplayer activity;

    @Override
    public final void onClick(View view) {
        Activity exoplayer = this.activity;
        Intrinsics.checkNotNullParameter(exoplayer, "this$0");
        // finish ends the activity, and the system returns to the previous entry on the back
        // stack.
        exoplayer.finish();
    }

    public CloseClickListener(ActivityExoplayer activityExoplayer) {
        this.activity = activityExoplayer;
    }
}
