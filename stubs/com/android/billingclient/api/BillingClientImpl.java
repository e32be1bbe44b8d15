// Stand-in for Play Billing's BillingClientImpl. There is no Play Store here: binding to the store's billing
// service finds none (BILLING_UNAVAILABLE), so the client never reaches the connected state and every request
// answers SERVICE_DISCONNECTED; nothing is ever paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int clientState;
    /** Library version sent to the store. */
    public final String version;
    /** Purchases-updated broadcast manager. */
    public final BillingBroadcastManager broadcastManager;
    public final Context applicationContext;
    public BillingServiceConnection serviceConnection;
    /** Whether the connected service supports acknowledgement. */
    public boolean acknowledgeSupported;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.version = version != null ? version : "4.0.0";
        this.applicationContext = context.getApplicationContext();
        this.broadcastManager = new BillingBroadcastManager(this.applicationContext, listener);
    }

    public boolean isReady() {
        return clientState == 2 && serviceConnection != null;
    }

    public Handler getHandler() {
        return handler;
    }

    /** The result a request gets when it cannot reach the service. */
    public BillingResult connectionResult() {
        return clientState == 0 || clientState == 3 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.INTERNAL_ERROR;
    }

    /** Runs a service request off the main thread; onTimeout runs on the handler if it does not end in time. */
    public Future<?> executeAsync(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        try {
            Future<?> future = executor.submit(request);
            timeoutHandler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Without a store there is no purchase screen to open.
        return isReady() ? BillingResults.BILLING_UNAVAILABLE : BillingResults.SERVICE_DISCONNECTED;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
        } else if (params.skuType == null || params.skuType.isEmpty()) {
            listener.onSkuDetailsResponse(BillingResults.EMPTY_SKU_TYPE, null);
        } else {
            // Answers at once on the caller's thread. The real client queries the store on a
            // background thread and answers later on the main thread.
            listener.onSkuDetailsResponse(BillingResults.BILLING_UNAVAILABLE, null);
        }
    }
}
