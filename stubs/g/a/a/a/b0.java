// Stand-in for Play Billing's owned-purchases timeout (obfuscated g.a.a.a.b0): reports SERVICE_TIMEOUT, no purchases.
package g.a.a.a;

import com.google.android.gms.internal.play_billing.zzp;

public final class b0 implements Runnable {
    private final o listener;

    public b0(o listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.n, zzp.zzg());
    }
}
