/*
 * Shared runnable whose run method does nothing, used through its single static instance.
 */
package app.cams.tasks;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
