/*
 * Handles a click on the lifetime card in the premium dialog by storing plan 2, which
 * PlanPurchaseClickListener maps to the "inapp" product. It then restyles the three plan cards and
 * six labels to mark that choice, mirroring FreePlanSelectListener with the highlight moved to the
 * third card.
 */
package app.cams.viewmodel;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Ref;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

import app.common.view.util.ViewUtils;

public final class PremiumPlanSelectListener implements View.OnClickListener {
    public final Ref.IntRef plan;

    public final Dialog dialog;

    public final MainActivity activity;

    public PremiumPlanSelectListener(Ref.IntRef plan, Dialog dialog, MainActivity mainActivity) {
        this.plan = plan;
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Ref.IntRef plan = this.plan;
        Dialog dialog = this.dialog;
        MainActivity activity = this.activity;
        plan.element = 2;
        // Highlight the lifetime plan and recolor the plan labels.
        ViewUtils.setBackground(activity, R.drawable.ic_premium_background_transparent, null,
                (ConstraintLayout) dialog.findViewById(R.id.premium_plan_1));
        ViewUtils.setBackground(activity, R.drawable.ic_premium_background_transparent, null,
                (ConstraintLayout) dialog.findViewById(R.id.premium_plan_2));
        // Only the third card gets the filled background, and the first two are reset so an
        // earlier highlight is cleared. In the chained calls below, read from the inside out, the
        // ids run from txt_monthly to txt_price_lifetime with colours white, white, white, white,
        // black and finally black.
        ViewUtils.setBackground(activity, R.drawable.ic_premium_background_filled, null,
                (ConstraintLayout) dialog.findViewById(R.id.premium_plan_3));
        ((TextView) ViewUtils.setTextColor(activity, R.color.black,
                (TextView) ViewUtils.setTextColor(activity, R.color.white,
                (TextView) ViewUtils.setTextColor(activity, R.color.white,
                (TextView) ViewUtils.setTextColor(activity, R.color.white,
                (TextView) ViewUtils.setTextColor(activity, R.color.white, (TextView) dialog.findViewById(R.id.txt_monthly), dialog,
                R.id.txt_price_monthly), dialog, R.id.txt_yearly), dialog, R.id.txt_price_yearly), dialog, R.id.txt_lifetime), dialog,
                R.id.txt_price_lifetime)).setTextColor(activity.getResources().getColor(R.color.black));
    }
}
