package com.google.android.play.core.tasks;

/** Stand-in for Play Core's tasks: TaskCompletionSource. */
public final class TaskCompletionSource<ResultT> {
    private final Task<ResultT> task = new Task<>();

    public Task<ResultT> getTask() {
        return task;
    }

    /** Completes the task with a result. */
    public void setResult(ResultT result) {
        task.complete(result, null);
    }

    /** Completes the task with a failure. */
    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
