/*
 * Starts a purchase for the plan the shared holder currently names. The plan listeners write 0, 1
 * or 2, and this click maps that value to a product string resource and a purchase kind: "sub" for
 * monthly and yearly, "inapp" for lifetime.
 */
package app.cameras.viewmodel;

import android.view.View;

import kotlin.jvm.internal.Ref;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList;

public final class SubscribeClickListener implements View.OnClickListener {
    public final Ref.IntRef plan;
    public final ActivityCategoryList activity;

    public SubscribeClickListener(Ref.IntRef planHolder, ActivityCategoryList activityCategoryList) {
        this.plan = planHolder;
        this.activity = activityCategoryList;
    }

    @Override
// android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 = monthly, 1 = yearly, 2 = lifetime
        int selectedPlan = plan.element;
        // Any value other than 0, 1 or 2 falls through every branch, so the click starts no
        // purchase.
        if (selectedPlan != 0) {
            // For example, after YearlyPlanClickListener stores 1, the outer test passes, this
            // test fails, and my_sub_yearly is bought as "sub".
            if (selectedPlan != 1) {
                if (selectedPlan == 2) {
                    String string = activity.getString(R.string.my_in_app);
                    activity.startPurchase(string, "inapp");
                }
            } else {
                String string = activity.getString(R.string.my_sub_yearly);
                activity.startPurchase(string, "sub");
            }
        } else {
            String string = activity.getString(R.string.my_sub_monthly);
            activity.startPurchase(string, "sub");
        }
    }
}
