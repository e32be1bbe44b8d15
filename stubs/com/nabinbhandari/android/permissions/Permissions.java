// Stand-in for the permissions library (small working replacement): checks the permissions, calls the
// handler's onGranted() when all are held, else asks the activity for those not held (after a rationale dialog titled
// the options' rationale dialog title where the system says to show one) and sorts the answer into granted / denied / blocked / just blocked.
package com.nabinbhandari.android.permissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Asks for the permissions not held through the activity's result registry, and reports the answer
 * to the handler as granted, denied, blocked or just blocked.
 */
public final class Permissions {
    /** Options of a check: the rationale dialog's title. */
    public static final class Options {
        private String rationaleDialogTitle;

        public Options setRationaleDialogTitle(String rationaleDialogTitle) {
            this.rationaleDialogTitle = rationaleDialogTitle;
            return this;
        }
    }

    private static int requests;

    private Permissions() {
    }

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : new LinkedHashSet<>(Arrays.asList(permissions))) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        // In this stub, a context that is not a ComponentActivity gets onDenied with every missing
        // permission and no prompt, unlike the library, which starts its own permission activity
        // from any context.
        if (!(context instanceof ComponentActivity)) {
            handler.onDenied(context, missing);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        Set<String> rationaleBefore = new HashSet<>();
        for (String permission : missing) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rationaleBefore.add(permission);
            }
        }
        if (rationaleBefore.isEmpty() || rationale == null) {
            request(activity, missing, rationaleBefore, handler);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(options != null ? options.rationaleDialogTitle : null)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request(activity, missing, rationaleBefore, handler))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.onDenied(activity, missing))
                .show();
    }

    @SuppressWarnings("unchecked")
    private static void request(ComponentActivity activity, ArrayList<String> missing, Set<String> rationaleBefore,
                                PermissionHandler handler) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("Permissions#" + (requests++),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    ArrayList<String> denied = new ArrayList<>();
                    ArrayList<String> blocked = new ArrayList<>();
                    ArrayList<String> justBlocked = new ArrayList<>();
                    for (String permission : missing) {
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            continue;
                        }
                        denied.add(permission);
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            (rationaleBefore.contains(permission) ? justBlocked : blocked).add(permission);
                        }
                    }
                    if (denied.isEmpty()) {
                        handler.onGranted();
                    } else if (!justBlocked.isEmpty()) {
                        handler.onJustBlocked(activity, justBlocked, denied);
                    } else if (blocked.size() == denied.size()) {
                        handler.onBlocked(activity, blocked);
                    } else {
                        handler.onDenied(activity, denied);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
