// Stand-in for Play Billing's SkuDetailsResponseListener (obfuscated g.a.a.a.j_2).
package g.a.a.a;

import com.android.billingclient.api.SkuDetails;
import java.util.List;

public interface j_2 {
    void a(g_2 billingResult, List<SkuDetails> skuDetailsList);
}
