package app.threading;

/**
 * Single-worker pool whose thread is named "message-pool-%d" and runs with
 * priority 10.
 */
public abstract class MessagePoolKind {
    /**
     * Index 1 selects the single-thread, priority-10 queued branch in PoolExecutor.
     */
    public static final PoolExecutor kind = new PoolExecutor(/* index 1 */ 1);
}
