// Stand-in for Play Billing's purchase-history timeout: reports SERVICE_TIMEOUT.
package com.android.billingclient.api;

public final class PurchaseHistoryTimeout implements Runnable {
    private final PurchaseHistoryResponseListener listener;

    public PurchaseHistoryTimeout(PurchaseHistoryResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchaseHistoryResponse(BillingResults.SERVICE_TIMEOUT, null);
    }
}
