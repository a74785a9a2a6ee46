// Stand-in for a piece of an outside library that SwitchRunnable's library kind 21 calls (held by no served package): only the called members, no outside work.
package app.task;

import java.util.concurrent.Semaphore;
import java.util.function.Supplier;

public final class SemaphoreTask {
    public interface Consumer {
        void execute(Object value);
    }

    public Consumer taskConsumer;
    public final Semaphore semaphore = new Semaphore(1);
    public Supplier<Object> value;
}
