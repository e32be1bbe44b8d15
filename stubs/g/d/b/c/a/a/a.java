package g.d.b.c.a.a;

import android.app.PendingIntent;

/** Stand-in for Play Core app update (com.google.android.play.core.appupdate): AppUpdateInfo. */
public final class a {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private final int updateAvailability;
    private final PendingIntent updateIntent;

    public a(int updateAvailability, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.updateIntent = updateIntent;
    }

    /** updateAvailability */
    public int o() {
        return updateAvailability;
    }

    /** The intent that starts an update flow of the options' type, or null when none can start. */
    public PendingIntent b(c options) {
        return updateAvailability == UPDATE_AVAILABLE ? updateIntent : null;
    }
}
