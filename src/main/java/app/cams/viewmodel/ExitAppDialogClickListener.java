/*
 * Exits the app from a custom dialog button. The dialog is dismissed before the activity goes
 * away, then the activities are finished and the process is stopped.
 */
package app.cams.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class ExitAppDialogClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final MainActivity activity;

    public ExitAppDialogClickListener(AlertDialog alertDialog, MainActivity mainActivity) {
        this.alertDialog = alertDialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        Activity activity = this.activity;
        alertDialog.dismiss();
        activity.finishAffinity();
        System.exit(0);
        // System.exit does not return normally, so this throw is reached only if it ever did.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
