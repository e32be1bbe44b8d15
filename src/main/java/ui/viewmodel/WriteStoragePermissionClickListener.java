/*
 * On a click, requests write-storage permission through ExoPlayerHolder with request code 4444 on
 * API 23 and above. Older versions grant the permission at install time, so they just set
 * isCaptured to true.
 */
package ui.viewmodel;

import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer;

public final class WriteStoragePermissionClickListener implements View.OnClickListener {
    public final ActivityExoplayer activity;

    @Override
    public final void onClick(View view) {
        ActivityExoplayer exoplayer = this.activity;
        Intrinsics.checkNotNullParameter(exoplayer, "this$0");
        if (Build.VERSION.SDK_INT >= 23) {
            new ExoPlayerHolder(exoplayer).requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 4444);
        } else {
            exoplayer.isCaptured = Boolean.TRUE;
        }
        Boolean premiumFlag = exoplayer.isCaptured;
        // On API 23 and above isCaptured is not set here, so it must already be non-null or
        // checkNotNull throws.
        Intrinsics.checkNotNull(premiumFlag);
        premiumFlag.booleanValue();
    }

    public WriteStoragePermissionClickListener(ActivityExoplayer activityExoplayer) {
        this.activity = activityExoplayer;
    }
}
