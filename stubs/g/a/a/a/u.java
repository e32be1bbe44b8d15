// Stand-in for Play Billing's broadcast manager (obfuscated g.a.a.a.u): context `a`, purchases-updated receiver `b`.
package g.a.a.a;

import android.content.Context;

public final class u {
    public final Context a;
    public final t b;

    public u(Context context, m listener) {
        this.a = context;
        this.b = new t(this, listener);
    }
}
