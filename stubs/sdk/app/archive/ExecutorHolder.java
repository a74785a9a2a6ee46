// Stand-in for the shared executor of the SDK piece SerialExecutor (not served here): a plain thread pool.
package app.archive;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final Executor executor = Executors.newCachedThreadPool();
}
