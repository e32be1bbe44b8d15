/*
 * Opens the purchase screen for the first SkuDetails of a SKU query, on the activity given at
 * construction. A null or empty list does nothing, and the query's billing result is never read.
 * The static BillingManager.billingClient must already be set, or the non-null check throws.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseFlowLauncher implements SkuDetailsResponseListener {
    public final Activity activity;
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (skuDetailsList != null && skuDetailsList.size() > 0) {
            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
            Object skuDetails = skuDetailsList.get(0);
            ArrayList<SkuDetails> list = new ArrayList<>();
            // Only element 0 is offered, even when the query returns several details.
            list.add((SkuDetails) skuDetails);
            builder.skuDetailsList = list;
            BillingFlowParams flowParams = builder.build();
            Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n           \u2026                 .build()");
            BillingClient billingClient = BillingManager.billingClient;
            Intrinsics.checkNotNull(billingClient);
            // The BillingResult returned by the launch is ignored.
            billingClient.launchBillingFlow(this.activity, flowParams);
        }

    }
    
    public PurchaseFlowLauncher(Activity activity) {
        this.activity = activity;
    }
}
