package com.google.android.play.core.appupdate;

import android.content.Context;

/** Stand-in for Play Core app update: AppUpdateManagerFactory (no store, so no update available). */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }
}
