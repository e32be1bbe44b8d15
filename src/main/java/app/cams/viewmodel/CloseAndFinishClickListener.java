/*
 * Click handler that closes the given dialog and then finishes the main activity.
 */
package app.cams.viewmodel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class CloseAndFinishClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final MainActivity this$0;

    public CloseAndFinishClickListener(AlertDialog alertDialog, MainActivity mainActivity) {
        this.alertDialog = alertDialog;
        this.this$0 = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        // Acts only while the dialog is showing, so a repeated click after dismissal neither
        // dismisses again nor finishes the activity a second time.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
            this.this$0.finish();
        }
    }
}
