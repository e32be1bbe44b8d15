// Stand-in for the permissions library's handler (small working replacement): the callbacks Permissions calls.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /** All permissions held. */
    public abstract void onGranted();

    /** Some permissions denied (the user may be asked again). */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }

    /** Every denied permission was already blocked ("don't ask again") before this request; true if handled. */
    public boolean onBlocked(Context context, ArrayList<String> blockedList) {
        return false;
    }

    /** Some permissions were blocked in this very request. */
    public void onJustBlocked(Context context, ArrayList<String> justBlockedList, ArrayList<String> deniedPermissions) {
        onDenied(context, deniedPermissions);
    }
}
