/*
 * Selects the monthly plan in the premium dialog. It stores 0 in the shared plan holder, fills the
 * first plan card and makes the other two transparent. It then turns the monthly labels black and
 * the yearly and lifetime labels white. It mirrors the yearly and lifetime listeners, so the three
 * together keep exactly one card highlighted.
 */
package app.cameras.viewmodel;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Ref;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList;

public final class MonthlyPlanClickListener implements View.OnClickListener {
    /**
     * Same holder instance as the other plan listeners and SubscribeClickListener; whichever
     * listener ran last decides the purchase.
     */
    public final Ref.IntRef plan;
    public final Dialog dialog;
    public final ActivityCategoryList activity;

    public MonthlyPlanClickListener(Ref.IntRef planHolder, Dialog dialog, ActivityCategoryList activityCategoryList) {
        this.plan = planHolder;
        this.dialog = dialog;
        this.activity = activityCategoryList;
    }

    @Override
// android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 makes SubscribeClickListener buy my_sub_monthly as a "sub" purchase.
        plan.element = 0;
        ((ConstraintLayout) dialog.findViewById(R.id.premium_plan_1)).setBackground(
                activity.getResources().getDrawable(R.drawable.ic_premium_background_filled, null));
        ((ConstraintLayout) dialog.findViewById(R.id.premium_plan_2)).setBackground(
                activity.getResources().getDrawable(R.drawable.ic_premium_background_transparent, null));
        ((ConstraintLayout) dialog.findViewById(R.id.premium_plan_3)).setBackground(
                activity.getResources().getDrawable(R.drawable.ic_premium_background_transparent, null));
        ((TextView) dialog.findViewById(R.id.txt_monthly)).setTextColor(activity.getResources().getColor(R.color.black));
        ((TextView) dialog.findViewById(R.id.txt_price_monthly)).setTextColor(activity.getResources().getColor(R.color.black));
        ((TextView) dialog.findViewById(R.id.txt_yearly)).setTextColor(activity.getResources().getColor(R.color.white));
        ((TextView) dialog.findViewById(R.id.txt_price_yearly)).setTextColor(activity.getResources().getColor(R.color.white));
        ((TextView) dialog.findViewById(R.id.txt_lifetime)).setTextColor(activity.getResources().getColor(R.color.white));
        ((TextView) dialog.findViewById(R.id.txt_price_lifetime)).setTextColor(activity.getResources().getColor(R.color.white));
    }
}
