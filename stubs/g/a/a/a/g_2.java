// Stand-in for Play Billing's BillingResult (obfuscated g.a.a.a.g_2): response code `a`, debug message `b`.
package g.a.a.a;

public final class g_2 {
    public final int a;
    public final String b;

    public g_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
