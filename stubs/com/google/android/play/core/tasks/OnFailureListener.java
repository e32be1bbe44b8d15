package com.google.android.play.core.tasks;

/** Stand-in for Play Core's tasks: OnFailureListener. */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
