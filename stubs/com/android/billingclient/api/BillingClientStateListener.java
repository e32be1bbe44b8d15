// Stand-in for Play Billing's BillingClientStateListener.
package com.android.billingclient.api;

/**
 * An abstract class here, where Play Billing declares an interface.
 */
public abstract class BillingClientStateListener {
    public abstract void onBillingSetupFinished(BillingResult billingResult);

    public abstract void onBillingServiceDisconnected();
}
