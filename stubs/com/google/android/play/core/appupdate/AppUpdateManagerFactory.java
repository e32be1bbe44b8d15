package com.google.android.play.core.appupdate;

import android.content.Context;

import g.d.b.c.a.a.b;

/** Stand-in for Play Core app update: AppUpdateManagerFactory (no store, so no update available). */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static b create(Context context) {
        return new b(context);
    }
}
