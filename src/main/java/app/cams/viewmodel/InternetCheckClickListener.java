/*
 * Retry handler for a connectivity dialog. While the dialog shows, a click reloads cameras through
 * the activity's view model and dismisses the dialog when the network is available. Otherwise it
 * keeps the dialog up with a short toast.
 */
package app.cams.viewmodel;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class InternetCheckClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final MainActivity this$0;

    public InternetCheckClickListener(AlertDialog alertDialog, MainActivity mainActivity) {
        this.alertDialog = alertDialog;
        this.this$0 = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        MainActivity mainActivity = this.this$0;
        if (alertDialog.isShowing()) {
            if (mainActivity.isNetworkAvailable()) {
                // Loading starts before the dismissal. The early return keeps the toast from
                // appearing after a successful retry.
                mainActivity.getViewModel().loadCams(mainActivity);
                alertDialog.dismiss();
                return;
            }
            Toast.makeText(mainActivity, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
