/*
 * Writes fetched prices into the premium dialog's labels. The amounts sit in Ref.ObjectRef holders
 * and are read when run executes, not at construction, so values stored into the holders
 * afterwards are the ones shown.
 */
package app.cams.viewmodel;

import android.app.Dialog;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import dordavik.onlinewebcams.livestreetview.R;

public final class PriceLabelsUpdater implements Runnable {
    public final Dialog dialog;

    public final Ref.ObjectRef lifetimeAmount;

    public final Ref.ObjectRef monthlyAmount;

    public final Ref.ObjectRef yearlyAmount;

    public PriceLabelsUpdater(Dialog dialog, Ref.ObjectRef lifetimeAmount, Ref.ObjectRef monthlyAmount, Ref.ObjectRef yearlyAmount) {
        this.dialog = dialog;
        this.lifetimeAmount = lifetimeAmount;
        this.monthlyAmount = monthlyAmount;
        this.yearlyAmount = yearlyAmount;
    }

    @Override
    public final void run() {
        Dialog dialog = this.dialog;
        Ref.ObjectRef lifetimeAmount = this.lifetimeAmount;
        Ref.ObjectRef monthlyAmount = this.monthlyAmount;
        Ref.ObjectRef yearlyAmount = this.yearlyAmount;
        ((TextView) dialog.findViewById(R.id.txt_price_lifetime)).setText((CharSequence) lifetimeAmount.element);
        // The lifetime price is shown as it is, but monthly and yearly are shown only as a pair.
        // If either is empty, both read "Coming Soon", so monthly "x" with yearly "" gives two
        // "Coming Soon" labels.
        if (((CharSequence) monthlyAmount.element).length() > 0 && ((CharSequence) yearlyAmount.element).length() > 0) {
            ((TextView) dialog.findViewById(R.id.txt_price_monthly)).setText((CharSequence) monthlyAmount.element);
            ((TextView) dialog.findViewById(R.id.txt_price_yearly)).setText((CharSequence) yearlyAmount.element);
        } else {
            ((TextView) dialog.findViewById(R.id.txt_price_monthly)).setText("Coming Soon");
            ((TextView) dialog.findViewById(R.id.txt_price_yearly)).setText("Coming Soon");
        }
    }
}
