// Stand-in for Play Billing's BillingClient: launchBillingFlow and querySkuDetailsAsync.
package com.android.billingclient.api;

import android.app.Activity;

public abstract class BillingClient {
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);
}
