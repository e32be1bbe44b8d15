package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import g.a.a.a.r;
import g.a.a.a.v;
import g.a.a.a.w;

import app.util.PrefsManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import dordavik.onlinewebcams.livestreetview.ui.views.splashScreenView.SplashScreen;

import org.json.JSONObject;

public final class OldPurchasesHandler implements g.a.a.a.m {
    public final BillingManager billingManager;
    
    public final void handleOldPurchases(g.a.a.a.g_2 billingResult, List list) {
        BillingManager billingManager = this.billingManager;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.i("BillingTag", "getOldPurchases: in Listener");
        int responseCode = billingResult.a;
        if (responseCode == 0 && list != null) {

            for (Purchase it : (Iterable<Purchase>) list) {

                int purchaseState = it.c.optInt("purchaseState", 1) == 4 ? 2 : 1;
                if (purchaseState == 1) {
                    // grant entitlement to the user.
                    ArrayList<String> skus = it.a();
                    Intrinsics.checkNotNullExpressionValue(skus, "purchase.skus" );
                    for (String s : skus) {
                        if (Intrinsics.areEqual(s, "remove_ads") ) {
                            billingManager.connectedState.postValue(true);
                            BillingManager.purchaseInProgress = true;
                            PrefsManager.getInstance(billingManager.context).putBoolean2("isPremium", true);
                            Log.i("BillingTag", "handlePurchase: premium");
                            try {
                                Activity currentActivity = billingManager.currentActivity;
                                if (currentActivity != null) {
                                    currentActivity.finish();
                                }

                                Activity restartActivity = billingManager.currentActivity;
                                if (restartActivity != null) {
                                    restartActivity.startActivity(new Intent(billingManager.currentActivity, SplashScreen.class));
                                }
                            } catch (Exception e) {
                            }

                            Toast.makeText(billingManager.context, "Premium Purchased successfully", 0).show();
                        } else if (Intrinsics.areEqual(s, "remove_ads_monthly") || Intrinsics.areEqual(s, "sub_quarterly") || Intrinsics.areEqual(s, "remove_ads_yearly")) {
                            billingManager.connectedState.postValue(true);
                            BillingManager.purchaseInProgress = true;
                            PrefsManager.getInstance(billingManager.context).putBoolean2("isPremium", true);
                        }
                        if (!it.c.optBoolean("acknowledged", true)) {
                            AcknowledgeListener listener = AcknowledgeListener.INSTANCE;
                            JSONObject data = it.c;
                            String purchaseToken = data.optString("token", data.optString("purchaseToken"));
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            g.a.a.a.a params = new g.a.a.a.a();
                            params.a = purchaseToken;
                            Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           \u2026                 .build()");
                            g.a.a.a.c billingClient = BillingManager.billingClient;
                            Intrinsics.checkNotNull(billingClient);
                            g.a.a.a.d_2 client = (g.a.a.a.d_2) billingClient;
                            if (!client.c()) {
                                listener.a(r.m);
                                continue;
                            }

                            if (TextUtils.isEmpty(params.a)) {
                                zza.zzk("BillingClient", "Please provide a valid purchase token.");
                                listener.a(r.j);
                                continue;
                            }

                            if (!client.k) {
                                listener.a(r.b);
                                continue;
                            }

                            Future future = (Future) client.g(new w(client, params, listener), 30000L, new v(listener), client.d());
                            if (future == null) {
                                listener.a(client.f());
                            }
                        }
                    }
                } else {
                    Toast.makeText(billingManager.context, "Purchased dismissed", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (responseCode == 1) {
            Log.i("BillingTag", "getOldPurchases: User Cancelled");
        } else {
            Log.i("BillingTag", "getOldPurchases: Other Error");
        }
    }
    
    @Override
    public void a(g.a.a.a.g_2 billingResult, List<Purchase> list) {
        handleOldPurchases(billingResult, list);
    }

    public OldPurchasesHandler(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
