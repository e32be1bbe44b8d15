/*
 * Starts a purchase for the plan chosen in the premium dialog, reading the plan holder at click
 * time so the latest selection counts.
 */
package app.cams.viewmodel;

import android.view.View;

import kotlin.jvm.internal.Ref;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class PlanPurchaseClickListener implements View.OnClickListener {
    public final Ref.IntRef plan;

    public final MainActivity activity;

    public PlanPurchaseClickListener(Ref.IntRef plan, MainActivity mainActivity) {
        this.plan = plan;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Ref.IntRef plan = this.plan;
        MainActivity activity = this.activity;
        int selectedPlan = plan.element;
        // Plans 0 and 1 launch the monthly and yearly products as "sub", plan 2 launches the
        // one-time product as "inapp", and any other value starts nothing.
        if (selectedPlan == 0) {
            String string = activity.getString(R.string.my_sub_monthly);
            activity.launchPurchase(string, "sub");
        } else if (selectedPlan == 1) {
            String string = activity.getString(R.string.my_sub_yearly);
            activity.launchPurchase(string, "sub");
        } else if (selectedPlan == 2) {
            String string = activity.getString(R.string.my_in_app);
            activity.launchPurchase(string, "inapp");
        }
    }
}
