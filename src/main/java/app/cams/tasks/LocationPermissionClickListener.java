/*
 * On a click, asks for fine and coarse location permission through the Permissions library. It
 * shows a rationale and a dialog title taken from string resources and sends the outcome to
 * MapPermissionHandler.
 */
package app.cams.tasks;

import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.CamsMap;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final CamsMap fragment;

    @Override
    public final void onClick(View view) {
        CamsMap camsMap = this.fragment;
        Intrinsics.checkNotNullParameter(camsMap, "this$0");
        // Any exception is printed and the click is ignored. One example is getString throwing
        // IllegalStateException when the fragment is detached.
        try {
            androidx.fragment.app.FragmentActivity activity = camsMap.getActivity();
            String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            String rationale = camsMap.getString(R.string.grant_permission);
            Permissions.Options options = new Permissions.Options();
            options.setRationaleDialogTitle(camsMap.getString(R.string.permission_alert));
            Permissions.check(activity, permissions, rationale, options, new MapPermissionHandler(camsMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LocationPermissionClickListener(CamsMap camsMap) {
        this.fragment = camsMap;
    }
}
