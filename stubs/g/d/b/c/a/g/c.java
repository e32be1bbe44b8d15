package g.d.b.c.a.g;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import g.d.b.c.a.i.n_2;

/** Stand-in for Play Core review: the receiver that completes the review flow's task. */
public final class c extends ResultReceiver {
    private final n_2<Void> completionSource;

    public c(Handler handler, n_2<Void> completionSource) {
        super(handler);
        this.completionSource = completionSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completionSource.b(null);
    }
}
