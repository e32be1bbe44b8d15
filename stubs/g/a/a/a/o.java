// Stand-in for Play Billing's PurchasesResponseListener (obfuscated g.a.a.a.o): the owned purchases of a type.
package g.a.a.a;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface o {
    void a(g_2 billingResult, List<Purchase> purchases);
}
