package g.d.b.c.a.i;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's tasks (com.google.android.play.core.tasks): Task, completed by n_2. */
public final class r<ResultT> {
    /** Lock guarding the state. */
    public final Object a = new Object();
    /** Listeners waiting for completion. */
    public final ListenerQueue b = new ListenerQueue();
    /** Whether the task has completed. */
    public boolean c;
    private ResultT result;
    private Exception exception;

    void complete(ResultT value, Exception failure) {
        synchronized (a) {
            if (c) throw new IllegalStateException("Task is already complete");
            c = true;
            result = value;
            exception = failure;
        }
        b.b(this);
    }

    /** getResult */
    public ResultT g() {
        synchronized (a) {
            if (!c) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    /** getException */
    public Exception f() {
        synchronized (a) {
            return exception;
        }
    }

    /** isSuccessful */
    public boolean h() {
        synchronized (a) {
            return c && exception == null;
        }
    }

    /** Calls the queued listeners if the task has completed. */
    public void e() {
        synchronized (a) {
            if (!c) return;
        }
        b.b(this);
    }

    /** addOnFailureListener(executor, listener) */
    public r<ResultT> c(Executor executor, b listener) {
        b.a(task -> {
            if (!task.h()) executor.execute(() -> listener.onFailure(task.f()));
        });
        e();
        return this;
    }

    public r<ResultT> addOnCompleteListener(a listener) {
        b.a(new g_2<ResultT>(e_2.a, listener));
        e();
        return this;
    }

    public r<ResultT> addOnSuccessListener(c listener) {
        b.a(task -> {
            if (task.h()) e_2.a.execute(() -> listener.onSuccess(task.g()));
        });
        e();
        return this;
    }

    public r<ResultT> addOnFailureListener(b listener) {
        return c(e_2.a, listener);
    }
}
