/*
 * Logs each acknowledge-purchase response under BillingTag, using one shared INSTANCE; the result
 * is only null-checked and its code is never read.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "it");
        Log.i("BillingTag", "getOldPurchases: Acknowledge");
    }

}
