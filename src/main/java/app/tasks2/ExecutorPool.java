/*
 * Creates two single-thread executors once, when the class is first loaded, each backed by its own
 * new WorkerThreadFactory(1).
 */
package app.tasks2;

import app.util.WorkerThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static set of two single-thread executors.
 */
public abstract class ExecutorPool {
    /**
     * Length two matches the loop bound in the static block below.
     */
    public static final ExecutorService[] executors = new ExecutorService[2];
    public static final AtomicInteger counter = new AtomicInteger(0);
    static {
        for (int i = 0; i < 2; i++) {
            executors[i] = Executors.newSingleThreadExecutor(new WorkerThreadFactory(1));
        }
    }
}
