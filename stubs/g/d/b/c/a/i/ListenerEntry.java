package g.d.b.c.a.i;

/** Stand-in for Play Core's tasks: a listener queued on a task, called once the task completes. */
public interface ListenerEntry {
    void a(r task);
}
