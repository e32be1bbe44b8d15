// Stand-in for Play Billing's SkuDetailsParams: the SKU type and the SKUs.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    public String skuType;
    public List<String> skusList;
}
