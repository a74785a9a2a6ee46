package common;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * The listener executor of the task helpers (TaskExecutors.ioExecutor): runs commands on the main thread, as the
 * scanners' result handlers, which show views and dialogs, need.
 */
public final class GoodsItem implements Executor {
    @Override
    public void execute(Runnable command) {
        // A new Handler is made per command; commands run in posting order on the main looper and
        // never inline, even when execute is called on the main thread.
        new Handler(Looper.getMainLooper()).post(command);
    }
}
