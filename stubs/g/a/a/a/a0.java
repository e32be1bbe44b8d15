// Stand-in for Play Billing's purchase-history timeout (obfuscated g.a.a.a.a0): reports SERVICE_TIMEOUT.
package g.a.a.a;

public final class a0 implements Runnable {
    private final n listener;

    public a0(n listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.n, null);
    }
}
