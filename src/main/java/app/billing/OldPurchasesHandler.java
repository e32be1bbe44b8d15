/*
 * Receives purchase updates from the billing client and turns recognised purchases into a premium
 * entitlement. onPurchasesUpdated hands off to handleOldPurchases, which, for response code 0,
 * walks every purchase and every SKU in it. A known SKU sets connectedState, the static
 * purchaseInProgress flag and the isPremium preference through the shared BillingManager. The
 * one-time remove_ads SKU also finishes the current activity, starts SplashScreen and shows a
 * toast. Unacknowledged purchases are then acknowledged through BillingClientImpl with a 30 second
 * timeout, and every outcome, including each early exit, is reported to AcknowledgeListener.
 */
package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgeRequest;
import com.android.billingclient.api.AcknowledgeTimeout;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.android.gms.internal.play_billing.zza;

import app.util.PrefsManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import dordavik.onlinewebcams.livestreetview.ui.views.splashScreenView.SplashScreen;

import org.json.JSONObject;

public final class OldPurchasesHandler implements PurchasesUpdatedListener {
    /**
     * Supplies the context, current activity and connectedState that each entitlement grant writes
     * to.
     */
    public final BillingManager billingManager;
    
    public final void handleOldPurchases(BillingResult billingResult, List list) {
        BillingManager billingManager = this.billingManager;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.i("BillingTag", "getOldPurchases: in Listener");
        int responseCode = billingResult.getResponseCode();
        // Code 0 with a null list is not handled here; it falls through to the Other Error log
        // below.
        if (responseCode == 0 && list != null) {

            for (Purchase it : (Iterable<Purchase>) list) {

                // Collapses the raw state: 4 becomes 2, and any other value, including a missing
                // field (default 1), becomes 1. Only a raw 4 therefore reaches the dismissed
                // toast.
                int purchaseState = it.parsedJson.optInt("purchaseState", 1) == 4 ? 2 : 1;
                if (purchaseState == 1) {
                    // grant entitlement to the user.
                    ArrayList<String> skus = it.getSkus();
                    Intrinsics.checkNotNullExpressionValue(skus, "purchase.skus" );
                    for (String s : skus) {
                        // Only the one-time remove_ads SKU restarts the screen and shows a success
                        // toast; the subscription SKUs below grant silently.
                        if (Intrinsics.areEqual(s, "remove_ads") ) {
                            billingManager.connectedState.postValue(true);
                            BillingManager.purchaseInProgress = true;
                            PrefsManager.getInstance(billingManager.context).putBoolean2("isPremium", true);
                            Log.i("BillingTag", "handlePurchase: premium");
                            // Finishing and relaunching share one try block; any exception is
                            // swallowed, so the toast below still shows.
                            try {
                                Activity currentActivity = billingManager.currentActivity;
                                if (currentActivity != null) {
                                    currentActivity.finish();
                                }

                                // The field is read again here, so the activity that was just
                                // finished is the one that starts SplashScreen.
                                Activity restartActivity = billingManager.currentActivity;
                                if (restartActivity != null) {
                                    restartActivity.startActivity(new Intent(billingManager.currentActivity, SplashScreen.class));
                                }
                            } catch (Exception e) {
                            }

                            Toast.makeText(billingManager.context, "Premium Purchased successfully", Toast.LENGTH_SHORT).show();
                        } else if (Intrinsics.areEqual(s, "remove_ads_monthly") || Intrinsics.areEqual(s, "sub_quarterly") || Intrinsics.areEqual(s, "remove_ads_yearly")) {
                            // Each of the three subscription SKUs grants the same entitlement,
                            // with no restart and no toast.
                            billingManager.connectedState.postValue(true);
                            BillingManager.purchaseInProgress = true;
                            PrefsManager.getInstance(billingManager.context).putBoolean2("isPremium", true);
                        }
                        // This check sits inside the SKU loop, so it runs once for each SKU of the
                        // purchase. A missing acknowledged field counts as already acknowledged,
                        // so nothing is sent.
                        if (!it.parsedJson.optBoolean("acknowledged", true)) {
                            AcknowledgeListener listener = AcknowledgeListener.INSTANCE;
                            JSONObject data = it.parsedJson;
                            // Takes the token field first and falls back to purchaseToken.
                            String purchaseToken = data.optString("token", data.optString("purchaseToken"));
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            // The params are filled in directly rather than through a builder, so
                            // the non-null check that follows only confirms that the object
                            // exists.
                            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                            params.purchaseToken = purchaseToken;
                            Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           \u2026                 .build()");
                            BillingClient billingClient = BillingManager.billingClient;
                            Intrinsics.checkNotNull(billingClient);
                            BillingClientImpl client = (BillingClientImpl) billingClient;
                            // Each guard reports a fixed BillingResults value to the listener and
                            // moves on to the next SKU without sending a request.
                            if (!client.isReady()) {
                                listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_DISCONNECTED);
                                continue;
                            }

                            if (TextUtils.isEmpty(params.purchaseToken)) {
                                zza.zzk("BillingClient", "Please provide a valid purchase token.");
                                listener.onAcknowledgePurchaseResponse(BillingResults.INVALID_PURCHASE_TOKEN);
                                continue;
                            }

                            if (!client.acknowledgeSupported) {
                                listener.onAcknowledgePurchaseResponse(BillingResults.FEATURE_NOT_SUPPORTED);
                                continue;
                            }

                            // Runs the acknowledge request on the client with a 30000 ms timeout.
                            // AcknowledgeTimeout is given the same listener, and the client's
                            // handler is passed along with them.
                            Future future = client.executeAsync(new AcknowledgeRequest(client, params, listener), 30000L, new AcknowledgeTimeout(listener), client.getHandler());
                            // A null future means the request was not scheduled, so the client's
                            // current connection result is reported instead.
                            if (future == null) {
                                listener.onAcknowledgePurchaseResponse(client.connectionResult());
                            }
                        }
                    }
                } else {
                    // Shown once for each purchase whose raw state was 4.
                    Toast.makeText(billingManager.context, "Purchased dismissed", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (responseCode == 1) {
            // Response code 1 is treated as a user cancellation and is only logged.
            Log.i("BillingTag", "getOldPurchases: User Cancelled");
        } else {
            Log.i("BillingTag", "getOldPurchases: Other Error");
        }
    }
    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        handleOldPurchases(billingResult, list);
    }

    public OldPurchasesHandler(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
