package app.cams.viewmodel;

import android.content.IntentSender;

import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

/**
 * On a successful update-info query, starts the update flow when its conditions hold.
 */
public final class AppUpdateSuccessListener implements g.d.b.c.a.i.c {
    public final g.d.b.c.a.a.b appUpdateManager;

    public final MainActivity activity;

    public AppUpdateSuccessListener(g.d.b.c.a.a.b appUpdateManager, MainActivity mainActivity) {
        this.appUpdateManager = appUpdateManager;
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object object) {
        g.d.b.c.a.a.b appUpdateManager = this.appUpdateManager;
        MainActivity activity = this.activity;
        g.d.b.c.a.a.a updateInfo = (g.d.b.c.a.a.a) object;
        // Both checks must pass, or no flow is started.
        if (updateInfo.o() == 2 && updateInfo.b(g.d.b.c.a.a.c.c(1)) != null) {
            try {
                // Request code 1 identifies the result this flow returns to the activity.
                appUpdateManager.b(updateInfo, 1, activity, 1);
            } catch (IntentSender.SendIntentException e) {
                // The update flow could not be started; the app keeps running.
            }
        }
    }
}
