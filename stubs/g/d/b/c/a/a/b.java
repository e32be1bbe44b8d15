package g.d.b.c.a.a;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import g.d.b.c.a.i.n_2;
import g.d.b.c.a.i.r;

/**
 * Stand-in for Play Core app update (com.google.android.play.core.appupdate): AppUpdateManager.
 * The newest version is known only to the Play Store; there is none here, so the installed version
 * is the newest one known and no update is available.
 */
public final class b {
    private final Context context;

    public b(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public r<a> getAppUpdateInfo() {
        n_2<a> source = new n_2<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int installed = info.versionCode;
            int newest = installed; // no store to report a newer one
            int availability = newest > installed ? a.UPDATE_AVAILABLE : a.UPDATE_NOT_AVAILABLE;
            source.b(new a(availability, null));
        } catch (PackageManager.NameNotFoundException e) {
            source.c(e);
        }
        return source.a;
    }

    /** startUpdateFlowForResult: starts the update flow of the given type; false when none can start. */
    public boolean b(a info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent intent = info.b(c.c(updateType));
        if (intent == null) return false;
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
