package com.google.android.play.core.tasks;

/** Stand-in for Play Core's tasks: a listener queued on a task, called once the task completes. */
public interface ListenerEntry {
    void onComplete(Task task);
}
