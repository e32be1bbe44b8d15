/*
 * Ends the app from a dialog button by finishing the main activity and every activity below it in
 * the task with its affinity; the button pressed is ignored.
 */
package app.cams.viewmodel;

import android.app.Activity;
import android.content.DialogInterface;

import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class ExitAppClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitAppClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        activity.finishAffinity();
    }
}
