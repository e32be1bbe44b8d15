package com.google.android.play.core.review;

import android.content.Context;

/** Stand-in for Play Core review: ReviewManagerFactory (the manager finds no Play Store). */
public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager(context);
    }
}
