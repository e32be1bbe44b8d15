// Stand-in for Play Billing's owned-purchases request (obfuscated g.a.a.a.k_2). There is no store service to ask:
// the listener gets the client's current result and an empty list, on the client's handler.
package g.a.a.a;

import com.google.android.gms.internal.play_billing.zzp;
import java.util.concurrent.Callable;

public final class k_2 implements Callable<Void> {
    private final d_2 client;
    private final String skuType;
    private final o listener;

    public k_2(d_2 client, String skuType, o listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.d().post(() -> listener.a(client.f(), zzp.zzg()));
        return null;
    }
}
