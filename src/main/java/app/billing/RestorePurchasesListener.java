/*
 * Restores the one-time remove_ads entitlement from a purchases query. Any listed purchase whose
 * SKUs include remove_ads sets connectedState, purchaseInProgress and the isPremium preference.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.util.PrefsManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RestorePurchasesListener implements PurchasesResponseListener {
    public final BillingManager billingManager;
    /**
     * The context used for the preference write, kept separately from the manager's own context.
     */
    public final Context context;
    
    public final void handleRestoredPurchases(BillingResult billingResult, List purchases) {
        BillingManager billingManager = this.billingManager;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        // A null purchases list throws here, unlike the history handler, which skips it. The
        // billing result is checked for null but never read.
        Intrinsics.checkNotNullParameter(purchases, "purchases");

        for (Purchase purchase : (Iterable<Purchase>) purchases) {
            ArrayList<String> skus = purchase.getSkus();

            if (skus.contains("remove_ads")) {
                billingManager.connectedState.postValue(true);
                BillingManager.purchaseInProgress = true;
                // Writes through the context passed at construction, not through
                // billingManager.context.
                PrefsManager.getInstance(context).putBoolean2("isPremium", true);
            }
        }
    }
    
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        handleRestoredPurchases(billingResult, list);
    }

    public RestorePurchasesListener(BillingManager billingManager, Context context) {
        this.billingManager = billingManager;
        this.context = context;
    }
}
