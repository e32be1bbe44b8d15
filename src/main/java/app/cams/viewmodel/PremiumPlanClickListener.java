/*
 * Selects the second of three premium plan cards in the dialog. It stores 1 in the shared IntRef,
 * fills the background of premium_plan_2 and makes the other two transparent. It then recolors the
 * six plan and price labels.
 */
package app.cams.viewmodel;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.view.util.ViewUtils;
import kotlin.jvm.internal.Ref;
import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class PremiumPlanClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    /**
     * Kotlin mutable int box passed in by the creator, so writing element here makes the choice
     * visible to every holder of the same reference.
     */
    public final Ref.IntRef plan;

    public PremiumPlanClickListener(Ref.IntRef intRef, Dialog dialog, MainActivity mainActivity) {
        this.plan = intRef;
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.plan.element = 1;
        Dialog dialog = this.dialog;
        MainActivity activity = this.activity;
        ViewUtils.setBackground(activity, R.drawable.ic_premium_background_transparent, null, (ConstraintLayout) dialog.findViewById(R.id.premium_plan_1));
        ViewUtils.setBackground(activity, R.drawable.ic_premium_background_filled, null, (ConstraintLayout) dialog.findViewById(R.id.premium_plan_2));
        ViewUtils.setBackground(activity, R.drawable.ic_premium_background_transparent, null, (ConstraintLayout) dialog.findViewById(R.id.premium_plan_3));
        // The nested setTextColor calls run innermost first, starting from txt_monthly, and each
        // result is passed as the TextView argument of the next call. The TextView returned last
        // is then set to white directly through the activity's resources.
        TextView textView = (TextView) ViewUtils.setTextColor(activity, R.color.white, (TextView) ViewUtils.setTextColor(activity, R.color.black, (TextView) ViewUtils.setTextColor(activity, R.color.black, (TextView) ViewUtils.setTextColor(activity, R.color.white, (TextView) ViewUtils.setTextColor(activity, R.color.white, (TextView) dialog.findViewById(R.id.txt_monthly), dialog, R.id.txt_price_monthly), dialog, R.id.txt_yearly), dialog, R.id.txt_price_yearly), dialog, R.id.txt_lifetime), dialog, R.id.txt_price_lifetime);         textView.setTextColor(activity.getResources().getColor(R.color.white));
    }
}
