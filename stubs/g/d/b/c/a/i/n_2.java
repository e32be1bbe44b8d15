package g.d.b.c.a.i;

/** Stand-in for Play Core's tasks (com.google.android.play.core.tasks): TaskCompletionSource. */
public final class n_2<ResultT> {
    public final r<ResultT> a = new r<>();

    /** Completes the task with a result. */
    public void b(ResultT result) {
        a.complete(result, null);
    }

    /** Completes the task with a failure. */
    public void c(Exception exception) {
        a.complete(null, exception);
    }
}
