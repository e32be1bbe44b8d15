package com.google.android.play.core.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for Play Core's tasks: the listeners of one task, each called once after completion. */
public final class ListenerQueue {
    private final Queue<ListenerEntry> entries = new ArrayDeque<>();

    /** Adds a listener. */
    public synchronized void add(ListenerEntry entry) {
        entries.add(entry);
    }

    /** Hands the completed task to every queued listener and empties the queue. */
    public void flush(Task task) {
        while (true) {
            ListenerEntry entry;
            synchronized (this) {
                entry = entries.poll();
            }
            if (entry == null) return;
            entry.onComplete(task);
        }
    }
}
