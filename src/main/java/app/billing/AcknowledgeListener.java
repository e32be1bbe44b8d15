package app.billing;

import android.util.Log;

import i.q.b.h_2;

public final class AcknowledgeListener implements g.a.a.a.b {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();
    public final void a(g.a.a.a.g_2 result) {
        h_2.f(result, "it");
        Log.i("BillingTag", "getOldPurchases: Acknowledge");
    }

}
