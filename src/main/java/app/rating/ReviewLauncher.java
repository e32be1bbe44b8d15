package app.rating;

import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import g.d.b.c.a.i.e_2;
import g.d.b.c.a.i.g_2;
import g.d.b.c.a.i.n_2;
import g.d.b.c.a.i.r;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

import dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer.ActivityYTPlayer;

public final class ReviewLauncher implements g.d.b.c.a.i.a {
    public final g.d.b.c.a.g.d_2 reviewManager;
    public final ActivityYTPlayer activity;
    
    @Override
    public final void a(r result) {
        g.d.b.c.a.g.d_2 manager = this.reviewManager;
        ActivityYTPlayer activity = this.activity;
        int i = ActivityYTPlayer.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.h()) {
            Object obj = result.g();
            Intrinsics.checkNotNullExpressionValue(obj, "result.result");
            g.d.b.c.a.g.a reviewInfo = (g.d.b.c.a.g.a) obj;
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            n_2 completionSource = new n_2();
            intent.putExtra("result_receiver", new g.d.b.c.a.g.c(manager.b, completionSource));
            activity.startActivity(intent);
            r flowTask = completionSource.a;
            Intrinsics.checkNotNullExpressionValue(flowTask, "manager.launchReviewFlow(this, reviewInfo)");
            InAppRatingLogger logger = new InAppRatingLogger(activity); 
            Executor executor = e_2.a;
            flowTask.b.a(new g_2<>(executor, logger));
            flowTask.e();
            FailureLogger failureLogger = FailureLogger.INSTANCE;  
            flowTask.c(executor, failureLogger);
        } else {
            Log.i("MyRatingTag", "showInAppRating: error");  
        }
    } 
    public ReviewLauncher(g.d.b.c.a.g.d_2 reviewManager, ActivityYTPlayer activityYTPlayer) {
        this.reviewManager = reviewManager;
        this.activity = activityYTPlayer;
    }

}
