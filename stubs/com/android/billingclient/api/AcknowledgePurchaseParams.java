// Stand-in for Play Billing's AcknowledgePurchaseParams: the purchase token.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    /**
     * Public field; Play Billing sets the token through a builder.
     */
    public String purchaseToken;
}
