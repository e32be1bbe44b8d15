/*
 * Closes the given alert dialog on click; the isShowing check makes a click on an already
 * dismissed dialog do nothing.
 */
package app.cams.viewmodel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;

    public DismissDialogClickListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
