package app.archive;

import java.util.LinkedList;
import java.util.concurrent.Executor;

/**
 * An {@link Executor} that ensures that tasks are executed in serial.
 * Tasks are handed one at a time to a shared executor.
 */
public final class SerialExecutor implements Executor {
    /**
     * Guarded by this object's monitor, like current.
     */
    public final LinkedList<Runnable> queue = new LinkedList<>();
    public Runnable current;

    @Override
    public final synchronized void execute(final Runnable command) {
        queue.offer(new GoodsItem(1, this, command));
        if (current == null) {
            runNext();
        }
    }

    /**
     * Must be called again after each task ends, or the queue stalls.
     */
    public final synchronized void runNext() {
        current = queue.poll();
        if (current != null) {
            ExecutorHolder.executor.execute(current);
        }
    }
}
