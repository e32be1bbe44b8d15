package com.google.android.play.core.appupdate;

/** Stand-in for Play Core app update: AppUpdateOptions. */
public final class AppUpdateOptions {
    /** The update type: 0 flexible, 1 immediate. */
    public final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }
}
