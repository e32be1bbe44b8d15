// Stand-in for Play Billing's broadcast manager: the context and the purchases-updated receiver.
package com.android.billingclient.api;

import android.content.Context;

public final class BillingBroadcastManager {
    public final Context context;
    public final PurchasesUpdatedReceiver receiver;

    public BillingBroadcastManager(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver = new PurchasesUpdatedReceiver(this, listener);
    }
}
