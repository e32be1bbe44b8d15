// Stand-in for Play Billing's purchase-history request. There is no store service to ask: the listener gets the client's current result and no records, on the client's handler.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class PurchaseHistoryRequest implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final PurchaseHistoryResponseListener listener;

    public PurchaseHistoryRequest(BillingClientImpl client, String skuType, PurchaseHistoryResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.getHandler().post(() -> listener.onPurchaseHistoryResponse(client.connectionResult(), null));
        return null;
    }
}
