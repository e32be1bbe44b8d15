// Stand-in for Play Billing's BillingFlowParams (obfuscated g.a.a.a.f_2) and its builder f_2.a (`a` SKU details,
// `a()` build).
package g.a.a.a;

import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;

public final class f_2 {
    public final ArrayList<SkuDetails> a;

    f_2(ArrayList<SkuDetails> skuDetails) {
        this.a = skuDetails;
    }

    public static final class a {
        public ArrayList<SkuDetails> a;

        public f_2 a() {
            if (a == null || a.isEmpty()) throw new IllegalArgumentException("SkuDetails must be provided.");
            return new f_2(new ArrayList<>(a));
        }
    }
}
