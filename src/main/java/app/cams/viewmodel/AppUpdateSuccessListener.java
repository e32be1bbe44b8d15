/*
 * Receives the result of an app update info query. It starts the update flow from the main
 * activity only when an update is available and can be started with update type 1.
 */
package app.cams.viewmodel;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final AppUpdateManager appUpdateManager;

    public final MainActivity activity;

    public AppUpdateSuccessListener(AppUpdateManager appUpdateManager, MainActivity mainActivity) {
        this.appUpdateManager = appUpdateManager;
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object object) {
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        MainActivity activity = this.activity;
        AppUpdateInfo updateInfo = (AppUpdateInfo) object;
        // Both checks must pass: an available update is not enough if the info gives no update
        // intent for options of type 1.
        if (updateInfo.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE && updateInfo.updateIntent(AppUpdateOptions.defaultOptions(1)) != null) {
            try {
                // The last argument is the request code, so the activity sees the flow's outcome
                // under request code 1.
                appUpdateManager.startUpdateFlowForResult(updateInfo, 1, activity, 1);
            } catch (IntentSender.SendIntentException e) {
                // The update flow could not be started; the app keeps running.
            }
        }
    }
}
