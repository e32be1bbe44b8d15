// Stand-in for Play Billing's service connection (obfuscated g.a.a.a.p). The stand-in does not speak the store's
// billing service protocol, so even a bound service reports BILLING_UNAVAILABLE; a lost one reports disconnected.
package g.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class p implements ServiceConnection {
    private final d_2 client;
    private final e_2 listener;

    public p(d_2 client, e_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a_4 = 0;
        listener.a(r.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a_4 = 0;
        listener.b();
    }
}
