/*
 * Launches the billing flow for the first SkuDetails of a SKU query on the stored activity, and
 * logs when the launch returns a non-zero response code. A null or empty list does nothing, and
 * the query's own billing result is ignored. BillingManager.billingClient must be non-null, or the
 * check throws.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SkuPurchaseLauncher implements SkuDetailsResponseListener {
    public final Activity activity;
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        if (list != null && !list.isEmpty()) {

            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
            Object skuDetails = list.get(0);
            // Element 0 must be non-null; it is the only detail offered to the user.
            Intrinsics.checkNotNull(skuDetails);
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.add((SkuDetails) skuDetails);
            builder.skuDetailsList = skuDetailsList;
            BillingFlowParams flowParams = builder.build();
            Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n           \u2026                 .build()");
            BillingClient billingClient = BillingManager.billingClient;
            Intrinsics.checkNotNull(billingClient);
            int responseCode = billingClient.launchBillingFlow(this.activity, flowParams).getResponseCode();
            // Any non-zero code only writes a log line; the user sees no message and nothing
            // retries.
            if (responseCode != 0) {
                String message = "getOldPurchases: Please try Again Later1";
                Log.i("BillingTag", message);
            }

        }
    }
    
    public SkuPurchaseLauncher(Activity activity) {
        this.activity = activity;
    }
}
