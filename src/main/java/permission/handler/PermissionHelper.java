/*
 * Requests one runtime permission and reports the outcome through four abstract callbacks that a
 * subclass supplies. requestPermission stores the permission and request code, then either calls
 * onGranted at once, calls showRationale, or asks the system. onRequestPermissionsResult turns the
 * system's answer into onGranted, onDenied or onPermanentlyDenied. The granted flag is shared
 * between both paths.
 */
package permission.handler;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class PermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {
    public AppCompatActivity activity;
    public String[] permissions;
    public int requestCode;
    /**
     * Cleared at the start of every request and set from the latest check or result.
     */
    public boolean granted;

    public PermissionHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void requestPermission(String permission, int requestCode) {
        this.permissions = new String[] { permission };
        this.requestCode = requestCode;
        // Reset so that a grant from an earlier request cannot trigger onGranted for this one.
        granted = false;

        for(String perm : permissions) {
            boolean deniedPermission = ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED;

            if(deniedPermission) {
                // When a rationale is due, only showRationale runs; no request is made on this
                // path.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                    showRationale();
                } else {
                   ActivityCompat.requestPermissions(activity, permissions, this.requestCode);
                }

                break;
            } else {
                granted = true;
            }
        }

        if(granted) {
            onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The first denied entry stops the loop, so granted ends true only when every entry
        // checked was granted; with empty arrays, granted keeps its earlier value.
        for(int i=0; i<permissions.length; i++) {
            if(grantResults[i]== PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
            else {
                granted = false;
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);

                // A denial with no rationale to show is treated as permanent, so
                // onPermanentlyDenied runs instead of onDenied.
                if(!showRationale) {
                    onPermanentlyDenied();
                } else {
                    onDenied();
                }
                break;
            }
        }
        if(granted) {
            onGranted();
        }
    }

    public abstract void showRationale();
    public abstract void onGranted();
    public abstract void onDenied();
    public abstract void onPermanentlyDenied();

}
