package com.google.android.play.core.tasks;

/** Stand-in for Play Core's tasks: OnSuccessListener. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
