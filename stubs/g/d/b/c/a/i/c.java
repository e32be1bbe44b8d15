package g.d.b.c.a.i;

/** Stand-in for Play Core's tasks (com.google.android.play.core.tasks): OnSuccessListener. */
public interface c {
    void onSuccess(Object result);
}
