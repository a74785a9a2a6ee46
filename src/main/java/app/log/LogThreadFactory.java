/*
 * Wraps another thread factory and renames each thread it creates to log-pool-N.
 */
package app.log;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class LogThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final AtomicLong counter;

    public LogThreadFactory(ThreadFactory delegate, AtomicLong counter) {
        this.delegate = delegate;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = this.delegate.newThread(runnable);
        // getAndIncrement returns the value before it adds one, so a counter starting at 0 names
        // threads log-pool-0, log-pool-1 and so on.
        thread.setName(String.format("log-pool-%d", this.counter.getAndIncrement()));
        return thread;
    }
}
