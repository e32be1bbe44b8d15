// Stand-in for Play Billing's SkuDetails: details JSON `a`, parsed JSON `b`; `a()` the formatted price.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.a = jsonSkuDetails;
        this.b = new JSONObject(jsonSkuDetails);
    }

    public String a() {
        return b.optString("price");
    }
}
