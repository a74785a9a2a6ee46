package app.tasks;

import common.GoodsItem;

/**
 * Internal helpers for executors to be used in the rest of application.
 */
public abstract class TaskExecutors {

    /**
     * Shared executor for listener callbacks: they run on the main thread.
     */
    public static final GoodsItem ioExecutor = new GoodsItem();

    /** Runs commands inline on the calling thread. */
    public static final ThreadExecutor directExecutor = new ThreadExecutor(0);

}
