// Stand-in for Play Billing's acknowledge request (obfuscated g.a.a.a.w). There is no store service to ask: the
// listener gets the client's current result, on the client's handler.
package g.a.a.a;

import java.util.concurrent.Callable;

public final class w implements Callable<Void> {
    private final d_2 client;
    private final a params;
    private final b listener;

    public w(d_2 client, a params, b listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.d().post(() -> listener.a(client.f()));
        return null;
    }
}
