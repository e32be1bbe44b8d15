// Stand-in for Play Billing's BillingClientImpl (obfuscated g.a.a.a.d_2). There is no Play Store here: binding to
// the store's billing service finds none (BILLING_UNAVAILABLE), so the client never reaches the connected state and
// every request answers SERVICE_DISCONNECTED; nothing is ever paid.
package g.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a_4;
    /** Library version sent to the store. */
    public final String b;
    /** Purchases-updated broadcast manager. */
    public final u d;
    public final Context e;
    public p g_3;
    /** Whether the connected service supports acknowledgement. */
    public boolean k;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public d_2(String version, boolean enablePendingPurchases, Context context, m listener) {
        this.b = version != null ? version : "4.0.0";
        this.e = context.getApplicationContext();
        this.d = new u(this.e, listener);
    }

    public boolean c() {
        return a_4 == 2 && g_3 != null;
    }

    public Handler d() {
        return handler;
    }

    public g_2 f() {
        return a_4 == 0 || a_4 == 3 ? r.m : r.k;
    }

    /** Runs a service request off the main thread; onTimeout runs on the handler if it does not end in time. */
    public Future<?> g(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        try {
            Future<?> future = executor.submit(request);
            timeoutHandler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public g_2 a(Activity activity, f_2 params) {
        // Without a store there is no purchase screen to open.
        return c() ? r.c : r.m;
    }

    @Override
    public void b(i_2 params, j_2 listener) {
        if (!c()) {
            listener.a(r.m, null);
        } else if (params.a == null || params.a.isEmpty()) {
            listener.a(r.f, null);
        } else {
            listener.a(r.c, null);
        }
    }
}
