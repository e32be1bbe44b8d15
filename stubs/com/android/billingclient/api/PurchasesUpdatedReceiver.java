// Stand-in for Play Billing's purchases-updated receiver: hands the response code and the purchases of a
// "com.android.vending.billing.PURCHASES_UPDATED" broadcast to the client's updates listener.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public final class PurchasesUpdatedReceiver extends BroadcastReceiver {
    public final PurchasesUpdatedListener listener;
    /** Whether the receiver is registered. */
    public boolean registered;
    public final BillingBroadcastManager broadcastManager;

    PurchasesUpdatedReceiver(BillingBroadcastManager manager, PurchasesUpdatedListener listener) {
        this.broadcastManager = manager;
        this.listener = listener;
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
        listener.onPurchasesUpdated(new BillingResult(intent.getIntExtra("RESPONSE_CODE", 6), String.valueOf(intent.getStringExtra("DEBUG_MESSAGE"))), purchases);
    }
}
