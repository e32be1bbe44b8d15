package f.i.b;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Name used by the app for androidx.core's ActivityCompat; hands on to the served class. */
public final class b {
    private b() {
    }

    /** requestPermissions */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** shouldShowRequestPermissionRationale */
    public static boolean d(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** OnRequestPermissionsResultCallback */
    public interface d_2 extends ActivityCompat.OnRequestPermissionsResultCallback {
    }
}
