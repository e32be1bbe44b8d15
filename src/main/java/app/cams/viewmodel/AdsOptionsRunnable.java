/*
 * Makes the dialog's close button and continue-with-ads text visible when run. Both views must
 * exist in the dialog's layout, because each findViewById result is cast and used without a null
 * check.
 */
package app.cams.viewmodel;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dordavik.onlinewebcams.livestreetview.R;

public final class AdsOptionsRunnable implements Runnable {
    public final Dialog dialog;

    public AdsOptionsRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Dialog dialog = this.dialog;
        ImageView imageView = (ImageView) dialog.findViewById(R.id.btn_close);
        imageView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) dialog.findViewById(R.id.continue_with_ads_tv);
        textView.setVisibility(View.VISIBLE);
    }
}
