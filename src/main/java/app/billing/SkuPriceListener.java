/*
 * Receives the details for one SKU key and stores its formatted price in a static BillingManager
 * field chosen by that key. Both the micro-unit amount and the display string are logged first.
 * For remove_ads the price is also posted to manager.statusMessage. remove_ads_monthly fills
 * lastProduct and remove_ads_yearly fills lastSubscription.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SkuPriceListener implements SkuDetailsResponseListener {
    /**
     * The SKU id this listener was created for; it selects which field receives the price.
     */
    public final String key;
    public final BillingManager manager;
    
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        String key = this.key;
        BillingManager manager = this.manager;
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // A null or empty list leaves every field unchanged and logs nothing.
        if (list == null || list.isEmpty()) return;

        // price_amount_micros is the price times 1,000,000, so 2.99 logs as 2990000; an absent
        // field logs as 0.
        Log.i("TAG", "getSkuPrice: key " + key + " ... " + ((SkuDetails) list.get(0)).parsedJson.optLong("price_amount_micros"));
        Log.i("TAG", "getSkuPrice: key " + key + " ... " + ((SkuDetails) list.get(0)).getPrice());

        // Keys other than the four below are logged but stored nowhere.
        if (Intrinsics.areEqual(key, "remove_ads")) {

            String price = ((SkuDetails) list.get(0)).getPrice();
            Intrinsics.checkNotNullExpressionValue(price, "skuDetailsList[0].price");
            BillingManager.lastSku = price;
            manager.statusMessage.postValue(((SkuDetails) list.get(0)).getPrice());

        } else if (Intrinsics.areEqual(key, "remove_ads_monthly")) {
            String price = ((SkuDetails) list.get(0)).getPrice();
            Intrinsics.checkNotNullExpressionValue(price, "skuDetailsList[0].price");
            BillingManager.lastProduct = price;

        } else if (Intrinsics.areEqual(key, "sub_quarterly")) {
            Intrinsics.checkNotNullExpressionValue(((SkuDetails) list.get(0)).getPrice(), "skuDetailsList[0].price"); 

        } else if (Intrinsics.areEqual(key, "remove_ads_yearly")) {
            String price = ((SkuDetails) list.get(0)).getPrice();
            Intrinsics.checkNotNullExpressionValue(price, "skuDetailsList[0].price");
            BillingManager.lastSubscription = price;
        }

    }
    
    public SkuPriceListener(String key, BillingManager manager) {
        this.key = key;
        this.manager = manager;
    }

}
