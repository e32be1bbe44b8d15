package f.i.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Name used by the app for androidx.core's ContextCompat; hands on to the served class. */
public final class a {
    private a() {
    }

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
