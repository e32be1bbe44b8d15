/*
 * Copies the three values BillingManager last stored into shared ObjectRefs. Once the lifetime one
 * is non-empty, it updates the dialog's labels on the UI thread and stops retrying. While that
 * value is still empty, it reschedules the activity's retry runnable one second later, and it
 * stops once the dialog is closed.
 */
package app.cams.viewmodel;

import android.app.Dialog;
import android.os.Handler;

import app.billing.BillingManager;
import kotlin.jvm.internal.Ref;
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

// Polls the billing prices until they are loaded, then fills the dialog's labels.
public final class PriceUpdateRunnable implements Runnable {
    public final Ref.ObjectRef amountLifetime;
    public final Ref.ObjectRef amountMonthly;
    public final Ref.ObjectRef amountYearly;
    public final MainActivity activity;
    public final Dialog dialog;
    public final Handler handler;

    public PriceUpdateRunnable(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Ref.ObjectRef objectRef3, MainActivity mainActivity, Handler handler, Dialog dialog) {
        this.amountLifetime = objectRef;
        this.amountMonthly = objectRef2;
        this.amountYearly = objectRef3;
        this.activity = mainActivity;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.amountLifetime.element = BillingManager.lastSku;
        this.amountMonthly.element = BillingManager.lastProduct;
        this.amountYearly.element = BillingManager.lastSubscription;
        // Only the lifetime value decides readiness. The monthly and yearly values are passed
        // along as they are at that moment.
        if (((CharSequence) this.amountLifetime.element).length() > 0) {
            this.activity.runOnUiThread(new PriceLabelsUpdater(this.dialog, this.amountLifetime, this.amountMonthly, this.amountYearly));
            // Clears any queued retry so that no further polling is pending once the labels are
            // handed over.
            this.handler.removeCallbacks(this.activity.getRetryRunnable());
        } else if (this.dialog.isShowing()) {
            this.handler.postDelayed(this.activity.getRetryRunnable(), 1000);
        } else {
            this.handler.removeCallbacks(this.activity.getRetryRunnable());
        }
    }
}
