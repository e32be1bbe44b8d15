/*
 * Click handler that dismisses a platform AlertDialog, not the AppCompat one the sibling listeners
 * use, and does nothing when it is already hidden.
 */
package app.cams.viewmodel;

import android.app.AlertDialog;
import android.view.View;

public final class DismissAlertClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;

    public DismissAlertClickListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
    }
}
