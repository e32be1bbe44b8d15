// Stand-in for Play Billing's owned-purchases request. There is no store service to ask: the listener gets the client's current result and an empty list, on the client's handler.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzp;
import java.util.concurrent.Callable;

public final class QueryPurchasesRequest implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final PurchasesResponseListener listener;

    public QueryPurchasesRequest(BillingClientImpl client, String skuType, PurchasesResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.getHandler().post(() -> listener.onQueryPurchasesResponse(client.connectionResult(), zzp.zzg()));
        return null;
    }
}
