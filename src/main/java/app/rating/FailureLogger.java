package app.rating;

import android.util.Log;

import com.google.android.play.core.tasks.OnFailureListener;

import dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer.ActivityYTPlayer;

public final class FailureLogger implements OnFailureListener {
    public static final FailureLogger INSTANCE = new FailureLogger();
    @Override
    public final void onFailure(Exception exception) {
        int i = ActivityYTPlayer.ZERO_VALUE;
        Log.i("MyRatingTag", "showInAppRating: ", exception);
    }

}
