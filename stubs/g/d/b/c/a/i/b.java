package g.d.b.c.a.i;

/** Stand-in for Play Core's tasks (com.google.android.play.core.tasks): OnFailureListener. */
public interface b {
    void onFailure(Exception exception);
}
