package app.tasks;

import common.GoodsItem;

import app.diag.ConfigManager;
import diag.SourceCallback;

import util.Checks;

/**
 * Controls the completion of a {@link NotifyTypeDialog}.
 */
public final class TaskCompletionSource {

    public final NotifyTypeDialog task = new NotifyTypeDialog();

    /** Creates a helper which will control the created task. */
    public TaskCompletionSource() {
    }

    /**
     * Creates a helper that registers a callback on the task held by the given source.
     */
    public TaskCompletionSource(com.google.gson.internal.liiilil source) {
        // The callback and listener share the same tag 8 so the source's outcome is routed back to
        // this helper.
        SourceCallback callback = new SourceCallback(this, 8);
        ConfigManager listener = new ConfigManager(callback, 8);
        // Registered on the listener executor, so the callback runs later on the main thread.
        GoodsItem executor = TaskExecutors.ioExecutor;
        ((NotifyTypeDialog) source.I1iii).addListener(executor, listener);
    }

    /**
     * Sets the error of the underlying {@link NotifyTypeDialog} if it has not already
     * been completed.
     *
     * @return true if the error was set; false if the underlying
     *         {@link NotifyTypeDialog} had already been completed
     */
    public boolean trySetException(final Exception exception) {
        // A null exception is rejected before the task lock is taken, leaving the task unchanged.
        Checks.checkNotNull(exception, "Exception must not be null");
        // Checking and setting complete under the lock makes only the first completion win; later
        // calls return false.
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Listeners are flushed outside the lock so their callbacks cannot deadlock against
        // task.lock.
        task.listenerQueue.flush(task);
        return true;
    }
}
