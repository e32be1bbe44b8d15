// Stand-in for Play Billing's BillingFlowParams and its Builder.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    public final ArrayList<SkuDetails> skuDetailsList;

    BillingFlowParams(ArrayList<SkuDetails> skuDetailsList) {
        this.skuDetailsList = skuDetailsList;
    }

    /**
     * Set skuDetailsList directly; Play Billing's Builder uses setSkuDetails instead.
     */
    public static final class Builder {
        public ArrayList<SkuDetails> skuDetailsList;

        public BillingFlowParams build() {
            if (skuDetailsList == null || skuDetailsList.isEmpty()) throw new IllegalArgumentException("SkuDetails must be provided.");
            return new BillingFlowParams(new ArrayList<>(skuDetailsList));
        }
    }
}
