// Stand-in for Play Billing's BillingClientStateListener (obfuscated g.a.a.a.e_2): `a` setup finished, `b` disconnected.
package g.a.a.a;

public abstract class e_2 {
    public abstract void a(g_2 billingResult);

    public abstract void b();
}
