// Stand-in for Play Billing's acknowledge timeout (obfuscated g.a.a.a.v): reports SERVICE_TIMEOUT.
package g.a.a.a;

public final class v implements Runnable {
    private final b listener;

    public v(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.n);
    }
}
