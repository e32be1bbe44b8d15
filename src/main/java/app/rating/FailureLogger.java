/*
 * Single shared listener that logs a failed in-app review task's exception under MyRatingTag.
 */
package app.rating;

import android.util.Log;

import com.google.android.play.core.tasks.OnFailureListener;

public final class FailureLogger implements OnFailureListener {
    public static final FailureLogger INSTANCE = new FailureLogger();
    @Override
    public final void onFailure(Exception exception) {
        Log.i("MyRatingTag", "showInAppRating: ", exception);
    }

}
