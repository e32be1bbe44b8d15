package g.d.b.c.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's tasks (com.google.android.play.core.tasks): TaskExecutors. */
public final class e_2 {
    /** MAIN_THREAD: runs listeners on the main looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private e_2() {
    }
}
