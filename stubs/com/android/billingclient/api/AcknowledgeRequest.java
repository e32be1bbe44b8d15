// Stand-in for Play Billing's acknowledge request. There is no store service to ask: the listener gets the
// client's current result, on the client's handler.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class AcknowledgeRequest implements Callable<Void> {
    private final BillingClientImpl client;
    private final AcknowledgePurchaseParams params;
    private final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeRequest(BillingClientImpl client, AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // params is ignored; Play Billing's acknowledge sends its token.
        client.getHandler().post(() -> listener.onAcknowledgePurchaseResponse(client.connectionResult()));
        return null;
    }
}
