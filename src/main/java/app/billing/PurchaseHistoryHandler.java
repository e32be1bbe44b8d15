package app.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import app.util.PrefsManager;

import i.q.b.h_2;

import java.util.List;

public final class PurchaseHistoryHandler implements g.a.a.a.n {
    public final BillingManager billingManager;
    
    public final void handlePurchaseHistory(g.a.a.a.g_2 billingResult, List list) {
        BillingManager billingManager = this.billingManager;
        h_2.f(billingManager, "this$0");
        h_2.f(billingResult, "<anonymous parameter 0>");
        if (list != null) {
            for (PurchaseHistoryRecord it : (Iterable<PurchaseHistoryRecord>) list) {
                if (!it.a().contains("remove_ads_monthly") && !it.a().contains("sub_quarterly") && !it.a().contains("remove_ads_yearly")) {
                    continue;
                }

                billingManager.connectedState.g(true);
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
