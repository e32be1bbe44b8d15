// Stand-in for Play Billing's PurchaseHistoryResponseListener (obfuscated g.a.a.a.n).
package g.a.a.a;

import com.android.billingclient.api.PurchaseHistoryRecord;
import java.util.List;

public interface n {
    void a(g_2 billingResult, List<PurchaseHistoryRecord> records);
}
