/*
 * Click listener that closes its alert dialog; the isShowing check makes a click on an already
 * closed dialog do nothing.
 */
package app.cameras.viewmodel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissAlertListener implements View.OnClickListener {
    public final AlertDialog alertDialog;

    public DismissAlertListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
// android.view.View.OnClickListener
    public final void onClick(View view) {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
