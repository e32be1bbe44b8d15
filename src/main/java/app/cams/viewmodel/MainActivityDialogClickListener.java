/*
 * Forwards a dialog button click to the main activity's onDialogPositiveClick. Because the dialog
 * and button index are ignored, any button this is attached to triggers the same handler.
 */
package app.cams.viewmodel;

import android.content.DialogInterface;

import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class MainActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainActivityDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        activity.onDialogPositiveClick();
    }
}
