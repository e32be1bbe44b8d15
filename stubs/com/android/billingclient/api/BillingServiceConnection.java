// Stand-in for Play Billing's service connection. The stand-in does not speak the store's billing
// service protocol, so even a bound service reports BILLING_UNAVAILABLE; a lost one reports disconnected.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceConnection implements ServiceConnection {
    private final BillingClientImpl client;
    private final BillingClientStateListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.clientState = 0;
        listener.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.clientState = 0;
        listener.onBillingServiceDisconnected();
    }
}
