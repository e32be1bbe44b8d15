// Stand-in for the permission helper (g.e.a.a.*, small working replacement): checks the permissions, calls the
// handler's c() when all are held, else asks the activity for those not held (after a rationale dialog titled
// options.e where the system says to show one) and sorts the answer into granted / denied / blocked / just blocked.
package g.e.a.a;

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

public final class b {
    /** Options of a check: e is the rationale dialog's title. */
    public static final class a {
        public String e;
    }

    private static int requests;

    private b() {
    }

    public static void a(Context context, String[] permissions, String rationale, a options, g.e.a.a.a handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : new LinkedHashSet<>(Arrays.asList(permissions))) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.c();
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            handler.b(context, missing);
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
                .setTitle(options != null ? options.e : null)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request(activity, missing, rationaleBefore, handler))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.b(activity, missing))
                .show();
    }

    @SuppressWarnings("unchecked")
    private static void request(ComponentActivity activity, ArrayList<String> missing, Set<String> rationaleBefore,
                                g.e.a.a.a handler) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("g.e.a.a.b#" + (requests++),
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
                        handler.c();
                    } else if (!justBlocked.isEmpty()) {
                        handler.d(activity, justBlocked, denied);
                    } else if (blocked.size() == denied.size()) {
                        handler.a(activity, blocked);
                    } else {
                        handler.b(activity, denied);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
