package app.threading;

/**
 * Pool with a single worker thread named "single-pool-%d".
 */
public abstract class SinglePoolKind {
    /**
     * Index 2 selects the single-thread branch without a thread priority.
     */
    public static final PoolExecutor kind = new PoolExecutor(/* index 2 */ 2);
}
