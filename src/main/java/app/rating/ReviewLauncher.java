/*
 * Continues the in-app review once the review-info request finishes. On success it starts
 * PlayCoreDialogWrapperActivity with the review's confirmation intent and a ReviewResultReceiver
 * built around a new TaskCompletionSource. The task of that source then gets InAppRatingLogger and
 * FailureLogger, both running on the main thread. On failure it only logs an error.
 */
package app.rating;

import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewResultReceiver;
import com.google.android.play.core.tasks.CompleteListenerEntry;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.android.play.core.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

import dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer.ActivityYTPlayer;

public final class ReviewLauncher implements OnCompleteListener {
    public final ReviewManager reviewManager;
    public final ActivityYTPlayer activity;
    
    @Override
    public final void onComplete(Task result) {
        ReviewManager manager = this.reviewManager;
        ActivityYTPlayer activity = this.activity;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.isSuccessful()) {
            Object obj = result.getResult();
            Intrinsics.checkNotNullExpressionValue(obj, "result.result");
            ReviewInfo reviewInfo = (ReviewInfo) obj;
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.confirmationIntent());
            // getTask below returns the task of this source, which is also handed to the
            // ReviewResultReceiver sent as an extra.
            TaskCompletionSource completionSource = new TaskCompletionSource();
            intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, completionSource));
            activity.startActivity(intent);
            Task flowTask = completionSource.getTask();
            Intrinsics.checkNotNullExpressionValue(flowTask, "manager.launchReviewFlow(this, reviewInfo)");
            InAppRatingLogger logger = new InAppRatingLogger(activity); 
            Executor executor = TaskExecutors.MAIN_THREAD;
            // The completion logger is appended straight to the task's listener list and then
            // flushIfComplete is called; the failure logger goes through addOnFailureListener
            // instead.
            flowTask.listeners.add(new CompleteListenerEntry<>(executor, logger));
            flowTask.flushIfComplete();
            FailureLogger failureLogger = FailureLogger.INSTANCE;  
            flowTask.addOnFailureListener(executor, failureLogger);
        } else {
            // Nothing retries, and the review dialog is not shown.
            Log.i("MyRatingTag", "showInAppRating: error");  
        }
    } 
    public ReviewLauncher(ReviewManager reviewManager, ActivityYTPlayer activityYTPlayer) {
        this.reviewManager = reviewManager;
        this.activity = activityYTPlayer;
    }

}
