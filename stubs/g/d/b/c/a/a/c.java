package g.d.b.c.a.a;

/** Stand-in for Play Core app update (com.google.android.play.core.appupdate): AppUpdateOptions. */
public final class c {
    /** The update type: 0 flexible, 1 immediate. */
    public final int a;

    private c(int updateType) {
        this.a = updateType;
    }

    /** defaultOptions(updateType) */
    public static c c(int updateType) {
        return new c(updateType);
    }
}
