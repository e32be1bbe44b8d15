// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated g.a.a.a.m): the client's updates listener.
package g.a.a.a;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface m {
    void a(g_2 billingResult, List<Purchase> purchases);
}
