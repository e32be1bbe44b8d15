package app.billing;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeListener implements g.a.a.a.b {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();
    public final void a(g.a.a.a.g_2 result) {
        Intrinsics.checkNotNullParameter(result, "it");
        Log.i("BillingTag", "getOldPurchases: Acknowledge");
    }

}
