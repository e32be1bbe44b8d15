package g.d.b.c.a.i;

/** Stand-in for Play Core's tasks (com.google.android.play.core.tasks): OnCompleteListener. */
public interface a {
    void a(r task);
}
