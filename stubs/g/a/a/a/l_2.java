// Stand-in for Play Billing's purchase-history request (obfuscated g.a.a.a.l_2). There is no store service to ask:
// the listener gets the client's current result and no records, on the client's handler.
package g.a.a.a;

import java.util.concurrent.Callable;

public final class l_2 implements Callable<Void> {
    private final d_2 client;
    private final String skuType;
    private final n listener;

    public l_2(d_2 client, String skuType, n listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.d().post(() -> listener.a(client.f(), null));
        return null;
    }
}
