package com.google.android.play.core.review;

import android.app.PendingIntent;

/** Stand-in for Play Core review: ReviewInfo. */
public final class ReviewInfo {
    private final PendingIntent confirmationIntent;

    public ReviewInfo(PendingIntent confirmationIntent) {
        this.confirmationIntent = confirmationIntent;
    }

    /** The intent that shows the review dialog. */
    public PendingIntent confirmationIntent() {
        return confirmationIntent;
    }
}
