/*
 * Click listener that closes its alert dialog if it is still showing and then asks the activity to
 * refresh its cameras. The refresh runs on every click, even when the dialog was already closed.
 */
package app.cameras.viewmodel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList;

public final class DismissAlertRefreshListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final ActivityCategoryList activity;

    public DismissAlertRefreshListener(AlertDialog alertDialog, ActivityCategoryList activityCategoryList) {
        this.alertDialog = alertDialog;
        this.activity = activityCategoryList;
    }

    @Override
// android.view.View.OnClickListener
    public final void onClick(View view) {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        activity.refreshCameras();
    }
}
