/*
 * Holds one shared executor with exactly one worker thread and an unbounded queue, so submitted
 * tasks run one at a time in submission order.
 */
package app.diag;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue());
}
