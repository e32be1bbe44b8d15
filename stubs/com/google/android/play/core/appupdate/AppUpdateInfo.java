package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/** Stand-in for Play Core app update: AppUpdateInfo. */
public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private final int updateAvailability;
    private final PendingIntent updateIntent;

    public AppUpdateInfo(int updateAvailability, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.updateIntent = updateIntent;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /** The intent that starts an update flow of the options' type, or null when none can start. */
    public PendingIntent updateIntent(AppUpdateOptions options) {
        // The options are ignored here; Play Core picks the intent by update type.
        return updateAvailability == UPDATE_AVAILABLE ? updateIntent : null;
    }
}
