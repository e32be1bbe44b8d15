package app.billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import g.a.a.a.j_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseFlowLauncher implements j_2 {
    public final Activity activity;
    @Override
    public final void a(g.a.a.a.g_2 billingResult, List skuDetailsList) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (skuDetailsList != null && skuDetailsList.size() > 0) {
            g.a.a.a.f_2.a builder = new g.a.a.a.f_2.a();
            Object skuDetails = skuDetailsList.get(0);
            ArrayList<SkuDetails> list = new ArrayList<>();
            list.add((SkuDetails) skuDetails);
            builder.a = list;
            g.a.a.a.f_2 flowParams = builder.a();
            Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n           \u2026                 .build()");
            g.a.a.a.c billingClient = BillingManager.billingClient;
            Intrinsics.checkNotNull(billingClient);
            billingClient.a(this.activity, flowParams);
        }

    }
    
    public PurchaseFlowLauncher(Activity activity) {
        this.activity = activity;
    }
}
