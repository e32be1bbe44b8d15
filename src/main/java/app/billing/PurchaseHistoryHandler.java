/*
 * Marks the user premium when the purchase history holds any of the three subscription SKUs. Each
 * matching record sets connectedState, purchaseInProgress and the isPremium preference. The
 * billing result is not checked, and a null list is skipped.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import app.util.PrefsManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseHistoryHandler implements PurchaseHistoryResponseListener {
    public final BillingManager billingManager;
    
    public final void handlePurchaseHistory(BillingResult billingResult, List list) {
        BillingManager billingManager = this.billingManager;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        if (list != null) {
            for (PurchaseHistoryRecord it : (Iterable<PurchaseHistoryRecord>) list) {
                // remove_ads is not in this list, so history records for it grant nothing here.
                if (!it.getSkus().contains("remove_ads_monthly") && !it.getSkus().contains("sub_quarterly") && !it.getSkus().contains("remove_ads_yearly")) {
                    continue;
                }

                billingManager.connectedState.postValue(true);
                BillingManager.purchaseInProgress = true;
                // The writes repeat for every matching record; setting true again changes nothing.
                PrefsManager.getInstance(billingManager.context).putBoolean2("isPremium", true);
            }
        }
    }
    
    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        handlePurchaseHistory(billingResult, list);
    }

    public PurchaseHistoryHandler(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
