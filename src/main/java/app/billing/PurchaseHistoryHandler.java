package app.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import app.util.PrefsManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseHistoryHandler implements g.a.a.a.n {
    public final BillingManager billingManager;
    
    public final void handlePurchaseHistory(g.a.a.a.g_2 billingResult, List list) {
        BillingManager billingManager = this.billingManager;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        if (list != null) {
            for (PurchaseHistoryRecord it : (Iterable<PurchaseHistoryRecord>) list) {
                if (!it.a().contains("remove_ads_monthly") && !it.a().contains("sub_quarterly") && !it.a().contains("remove_ads_yearly")) {
                    continue;
                }

                billingManager.connectedState.postValue(true);
                BillingManager.purchaseInProgress = true;
                PrefsManager.getInstance(billingManager.context).putBoolean2("isPremium", true);
            }
        }
    }
    
    @Override
    public void a(g.a.a.a.g_2 billingResult, List<PurchaseHistoryRecord> list) {
        handlePurchaseHistory(billingResult, list);
    }

    public PurchaseHistoryHandler(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
