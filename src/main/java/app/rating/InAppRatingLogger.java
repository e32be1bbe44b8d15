/*
 * Logs the outcome of the in-app review flow task as four MyRatingTag lines: the result together
 * with the activity, the exception, the success flag and the completion flag.
 */
package app.rating;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer.ActivityYTPlayer;

public final class InAppRatingLogger implements OnCompleteListener {
    public final ActivityYTPlayer activity;
    @Override
    public final void onComplete(Task result) {
        ActivityYTPlayer activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "msg");
        Log.i("MyRatingTag", "showInAppRating: result -> " + result.getResult() + ", " + activity);
        Log.i("MyRatingTag", "showInAppRating: exception -> " + result.getException());
        Log.i("MyRatingTag", "showInAppRating: success -> " + result.isSuccessful());
        StringBuilder sb = new StringBuilder();
        sb.append("showInAppRating: complete -> ");
        boolean complete;
        // The completion flag is read while holding the task's own lock, so the logged value is
        // the one last set under that lock.
        synchronized (result.lock) {
            complete = result.complete;
        }
        sb.append(complete);
        Log.i("MyRatingTag", sb.toString());
    }

    public InAppRatingLogger(ActivityYTPlayer activityYTPlayer) {
        this.activity = activityYTPlayer;
    }

}
