package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's tasks: Task, completed by a TaskCompletionSource. */
public final class Task<ResultT> {
    /** Lock guarding the state. */
    public final Object lock = new Object();
    /** Listeners waiting for completion. */
    public final ListenerQueue listeners = new ListenerQueue();
    /** Whether the task has completed. */
    public boolean complete;
    private ResultT result;
    private Exception exception;

    void complete(ResultT value, Exception failure) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = failure;
        }
        listeners.flush(this);
    }

    public ResultT getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A failure is wrapped in a plain RuntimeException, where Play Core throws
            // RuntimeExecutionException.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** Calls the queued listeners if the task has completed. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) return;
        }
        listeners.flush(this);
    }

    public Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        listeners.add(task -> {
            if (!task.isSuccessful()) executor.execute(() -> listener.onFailure(task.getException()));
        });
        flushIfComplete();
        return this;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener listener) {
        listeners.add(new CompleteListenerEntry<ResultT>(TaskExecutors.MAIN_THREAD, listener));
        flushIfComplete();
        return this;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener listener) {
        listeners.add(task -> {
            if (task.isSuccessful()) TaskExecutors.MAIN_THREAD.execute(() -> listener.onSuccess(task.getResult()));
        });
        flushIfComplete();
        return this;
    }

    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
