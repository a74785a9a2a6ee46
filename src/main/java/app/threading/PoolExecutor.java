package app.threading;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Executor wrapper. Holds a ThreadPoolExecutor built per kind in the
 * constructor and forwards each submission to it.
 */
public final class PoolExecutor implements Executor {

    /** 0=IO (cached), 1=message (single, queued FIFO), 2=single (single, also FIFO). */
    public final int kind;
    /** Underlying backing pool; created per kind in the constructor. */
    public final ThreadPoolExecutor executor;

    public PoolExecutor(int kind) {
        this.kind = kind;
        // Any kind other than 1 or 2, including 0, builds the cached IO pool.
        switch (kind) {
            case 1: {
                final TimeUnit unit = TimeUnit.MILLISECONDS;
                final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
                // The message pool is the only one whose threads get a priority.
                final Integer priority = Integer.valueOf(10);
                // Checks that the name pattern formats.
                String.format("message-pool-%d", Integer.valueOf(0));
                // Core and max of 1 with an unbounded queue mean tasks run one at a time in
                // submission order and are never rejected.
                this.executor = new ThreadPoolExecutor(1, 1, 0L, unit, queue,
                        new NamedThreadFactory(Executors.defaultThreadFactory(),
                                "message-pool-%d", new AtomicLong(0L), priority));
                break;
            }
            case 2: {
                final TimeUnit unit = TimeUnit.MILLISECONDS;
                final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
                String.format("single-pool-%d", Integer.valueOf(0));
                // Same single-worker FIFO setup as kind 1, but threads keep the default priority.
                this.executor = new ThreadPoolExecutor(1, 1, 0L, unit, queue,
                        new NamedThreadFactory(Executors.defaultThreadFactory(),
                                "single-pool-%d", new AtomicLong(0L), null));
                break;
            }
            default: {
                final TimeUnit unit = TimeUnit.SECONDS;
                final SynchronousQueue<Runnable> queue = new SynchronousQueue<Runnable>();
                String.format("io-pool-%d", Integer.valueOf(0));
                // Zero core threads with a SynchronousQueue means no task waits in a queue: each
                // is handed to an idle worker or to a new thread, up to Integer.MAX_VALUE threads.
                // Idle threads end after 60 seconds.
                this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue,
                        new NamedThreadFactory(Executors.defaultThreadFactory(),
                                "io-pool-%d", new AtomicLong(0L), null));
                break;
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * Forwards submission directly to the backing pool chosen at construction time.
     */
    @Override
    public final void execute(Runnable task) {
        // Every kind takes the same path, so each task goes straight to the backing pool.
        switch (kind) {
            case 0:
            case 1:
            default:
                executor.execute(task);
                return;
        }
    }
}
