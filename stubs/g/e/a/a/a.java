// Stand-in for the permission helper's handler (g.e.a.a.*, small working replacement): the callbacks
// g.e.a.a.b calls: a blocked, b denied, c granted, d just blocked.
package g.e.a.a;

import android.content.Context;

import java.util.ArrayList;

public abstract class a {
    /** All permissions held. */
    public abstract void c();

    /** Some permissions denied (the user may be asked again). */
    public void b(Context context, ArrayList<String> deniedPermissions) {
    }

    /** Every denied permission was already blocked ("don't ask again") before this request; true if handled. */
    public boolean a(Context context, ArrayList<String> blockedList) {
        return false;
    }

    /** Some permissions were blocked in this very request. */
    public void d(Context context, ArrayList<String> justBlockedList, ArrayList<String> deniedPermissions) {
        b(context, deniedPermissions);
    }
}
