/*
 * Click listener that dismisses the dialog it was built with, whatever view was clicked.
 */
package app.cameras.viewmodel;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
// android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
