package com.google.android.play.core.review;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core review: ReviewManager. The review
 * service lives in the Play Store app; this stand-in has none to bind to, so every request fails.
 */
public final class ReviewManager {
    static final String PLAY_STORE = "com.android.vending";

    private final Context context;
    /** Handler that receives the review flow's result. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
        String reason;
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE, 0);
            reason = "Review service unavailable: the stand-in binds to no Play Store service";
        } catch (PackageManager.NameNotFoundException e) {
            reason = "Play Store not found";
        }
        source.setException(new RuntimeException(reason));
        return source.getTask();
    }
}
