package com.google.android.play.core.review;

import android.content.Context;

import g.d.b.c.a.g.d_2;

/** Stand-in for Play Core review: ReviewManagerFactory (the manager finds no Play Store). */
public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static d_2 create(Context context) {
        return new d_2(context);
    }
}
