// Stand-in for Play Billing's SkuDetailsParams (obfuscated g.a.a.a.i_2): SKU type `a`, SKUs `b`.
package g.a.a.a;

import java.util.List;

public final class i_2 {
    public String a;
    public List<String> b;
}
