/*
 * A Future that also lets callers register a Runnable to run on a chosen Executor.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface FutureSource extends Future {
    public void addListener(Runnable runnable, Executor executor);
}
