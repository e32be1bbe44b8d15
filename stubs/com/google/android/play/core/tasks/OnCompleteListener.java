package com.google.android.play.core.tasks;

/** Stand-in for Play Core's tasks: OnCompleteListener. */
public interface OnCompleteListener {
    void onComplete(Task task);
}
