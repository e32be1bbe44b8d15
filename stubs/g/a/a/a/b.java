// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (obfuscated g.a.a.a.b).
package g.a.a.a;

public interface b {
    void a(g_2 billingResult);
}
