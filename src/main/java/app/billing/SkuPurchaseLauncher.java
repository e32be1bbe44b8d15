package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;

import g.a.a.a.j_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SkuPurchaseLauncher implements j_2 {
    public final Activity activity;
    @Override
    public final void a(g.a.a.a.g_2 billingResult, List list) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        if (list != null && !list.isEmpty()) {

            g.a.a.a.f_2.a builder = new g.a.a.a.f_2.a();
            Object skuDetails = list.get(0);
            Intrinsics.checkNotNull(skuDetails);
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.add((SkuDetails) skuDetails);
            builder.a = skuDetailsList;
            g.a.a.a.f_2 flowParams = builder.a();
            Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n           \u2026                 .build()");
            g.a.a.a.c billingClient = BillingManager.billingClient;
            Intrinsics.checkNotNull(billingClient);
            int responseCode = billingClient.a(this.activity, flowParams).a;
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
