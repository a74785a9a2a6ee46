/*
 * Wraps another ThreadFactory, naming each thread it creates by formatting the pattern with the
 * next counter value and applying a fixed priority when one is given.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * ThreadFactory decorator that names new threads using a counter and an
 * optional priority.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory delegate;
    public final String namePattern;
    public final AtomicLong counter;
    public final Integer priority;

    public NamedThreadFactory(ThreadFactory delegate,
                              String namePattern,
                              AtomicLong counter,
                              Integer priority) {
        this.delegate = delegate;
        this.namePattern = namePattern;
        this.counter = counter;
        this.priority = priority;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        // getAndIncrement returns the old value, so a counter starting at 0 with pattern
        // "io-pool-%d" yields io-pool-0, then io-pool-1.
        long n = counter.getAndIncrement();
        thread.setName(String.format(namePattern, n));
        // A null priority keeps whatever the delegate set.
        if (priority != null) {
            thread.setPriority(priority.intValue());
        }
        return thread;
    }
}
