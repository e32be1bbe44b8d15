package g.d.b.c.a.g;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import g.d.b.c.a.i.n_2;
import g.d.b.c.a.i.r;

/**
 * Stand-in for Play Core review (com.google.android.play.core.review): ReviewManager. The review
 * service lives in the Play Store app; this stand-in has none to bind to, so every request fails.
 */
public final class d_2 {
    static final String PLAY_STORE = "com.android.vending";

    private final Context context;
    /** Handler that receives the review flow's result. */
    public final Handler b = new Handler(Looper.getMainLooper());

    public d_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public r<a> requestReviewFlow() {
        n_2<a> source = new n_2<>();
        String reason;
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE, 0);
            reason = "Review service unavailable: the stand-in binds to no Play Store service";
        } catch (PackageManager.NameNotFoundException e) {
            reason = "Play Store not found";
        }
        source.c(new RuntimeException(reason));
        return source.a;
    }
}
