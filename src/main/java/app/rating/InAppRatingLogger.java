package app.rating;

import android.util.Log;

import g.d.b.c.a.i.r;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer.ActivityYTPlayer;

public final class InAppRatingLogger implements g.d.b.c.a.i.a {
    public final ActivityYTPlayer activity;
    @Override
    public final void a(r result) {
        ActivityYTPlayer activity = this.activity;
        int i = ActivityYTPlayer.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "msg");
        Log.i("MyRatingTag", "showInAppRating: result -> " + result.g() + ", " + activity);
        Log.i("MyRatingTag", "showInAppRating: exception -> " + result.f());
        Log.i("MyRatingTag", "showInAppRating: success -> " + result.h());
        StringBuilder sb = new StringBuilder();
        sb.append("showInAppRating: complete -> ");
        boolean complete;
        synchronized (result.a) {
            complete = result.c;
        }
        sb.append(complete);
        Log.i("MyRatingTag", sb.toString());
    }

    public InAppRatingLogger(ActivityYTPlayer activityYTPlayer) {
        this.activity = activityYTPlayer;
    }

}
