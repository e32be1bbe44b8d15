/*
 * Click handler that dismisses the given dialog if it is up and then asks the main activity to
 * show its premium dialog.
 */
package app.cams.viewmodel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final MainActivity this$0;

    public DialogDismissClickListener(AlertDialog alertDialog, MainActivity mainActivity) {
        this.alertDialog = alertDialog;
        this.this$0 = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
        // This sits outside the showing check, so every click reaches showPremiumDialog.
        this.this$0.showPremiumDialog();
    }
}
