// Stand-in for Play Billing's owned-purchases timeout: reports SERVICE_TIMEOUT, no purchases.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzp;

public final class QueryPurchasesTimeout implements Runnable {
    private final PurchasesResponseListener listener;

    public QueryPurchasesTimeout(PurchasesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onQueryPurchasesResponse(BillingResults.SERVICE_TIMEOUT, zzp.zzg());
    }
}
