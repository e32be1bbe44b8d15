// Stand-in for Play Billing's BillingClient (obfuscated g.a.a.a.c): `a` launches the purchase flow, `b` queries
// SKU details.
package g.a.a.a;

import android.app.Activity;

public abstract class c {
    public abstract g_2 a(Activity activity, f_2 params);

    public abstract void b(i_2 params, j_2 listener);
}
