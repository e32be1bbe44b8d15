package g.d.b.c.a.i;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's tasks: an OnCompleteListener queued on a task with its executor. */
public final class g_2<ResultT> implements ListenerEntry {
    private final Executor executor;
    private final a listener;

    public g_2(Executor executor, a listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(r task) {
        executor.execute(() -> listener.a(task));
    }
}
