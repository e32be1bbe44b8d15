// Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated g.a.a.a.a): purchase token `a`.
package g.a.a.a;

public final class a {
    public String a;
}
