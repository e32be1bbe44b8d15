/*
 * Handles the result of a multiple-permission request, a map from permission name to whether it
 * was granted. It shows a short "permission granted" toast when at least one entry is true.
 */
package app.cams.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import java.util.Iterator;
import java.util.Map;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public PermissionResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        Activity activity = this.activity;
        Map map = (Map) object;
        Iterator iterator = map.entrySet().iterator();
        // The toast is shown only once, for the first granted permission.
        boolean toastShown = false;
        while (iterator.hasNext()) {
            // Entries are visited in the map's own iteration order, and an empty map shows
            // nothing. Each value is unboxed, so the map must hold non-null Booleans.
            if ((Boolean) ((Map.Entry) iterator.next()).getValue()) {
                if (!toastShown) {
                    Toast.makeText(activity, activity.getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                    toastShown = true;
                }
                continue;
            }
            ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS");
        }
    }
}
