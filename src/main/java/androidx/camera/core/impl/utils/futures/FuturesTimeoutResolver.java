/*
 * Resolves a CallbackToFutureAdapter future by handing the stored source, scheduled executor and
 * long delay, together with the adapter's completer, to Futures.attachDelayed.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

public final class FuturesTimeoutResolver implements CallbackToFutureAdapter.Resolver {
    public final future.FutureSource source;
    public final ScheduledExecutorService executor;

    public final long delay;

    /**
     * Takes the delay first and the source last, while attachDelayed takes the source first and
     * the delay third.
     */
    public FuturesTimeoutResolver(
            long j, ScheduledExecutorService scheduledExecutorService,
            future.FutureSource futureSource) {
        this.source = futureSource;
        this.executor = scheduledExecutorService;
        this.delay = j;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        long j = this.delay;
        return Futures.attachDelayed(this.source, this.executor, j, completer);
    }
}
