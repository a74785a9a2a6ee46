package app.threading;

/**
 * Cached pool for IO-bound work. SynchronousQueue + zero core hands every
 * submitted task to an idle worker or a new thread, and idle threads time
 * out after 60s.
 */
public abstract class IoPoolKind {
    /**
     * Index 0 falls through to PoolExecutor's default branch, the cached pool.
     */
    public static final PoolExecutor kind = new PoolExecutor(/* index 0 */ 0);
}
