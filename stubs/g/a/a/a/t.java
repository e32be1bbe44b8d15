// Stand-in for Play Billing's purchases-updated receiver (obfuscated g.a.a.a.t): hands the response code and the
// purchases of a "com.android.vending.billing.PURCHASES_UPDATED" broadcast to the client's updates listener `a`.
// `b` registered, `c` its broadcast manager.
package g.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public final class t extends BroadcastReceiver {
    public final m a;
    public boolean b;
    public final u c;

    t(u manager, m listener) {
        this.c = manager;
        this.a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = intent.getStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST");
        for (int i = 0; data != null && i < data.size(); i++) {
            try {
                purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
            } catch (JSONException e) {
                com.google.android.gms.internal.play_billing.zza.zzk("BillingBroadcastManager", "Got an exception trying to decode the purchase.");
            }
        }
        a.a(new g_2(intent.getIntExtra("RESPONSE_CODE", 6), String.valueOf(intent.getStringExtra("DEBUG_MESSAGE"))), purchases);
    }
}
