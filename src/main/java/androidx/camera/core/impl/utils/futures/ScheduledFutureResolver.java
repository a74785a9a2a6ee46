/*
 * Resolves a CallbackToFutureAdapter future by passing the stored source, scheduled executor,
 * object, flag and delay with the adapter's completer to Futures.attachTimeout, whose return value
 * becomes the resolver's result.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final future.FutureSource source;
    public final ScheduledExecutorService executor;
    public final Object value;
    public final boolean flag;
    public final long delay;

    /**
     * Parameters arrive as delay, executor, value, flag, source, but attachTimeout takes source,
     * executor, value, flag, delay, so only the first and last swap places between this
     * constructor and that call.
     */
    public ScheduledFutureResolver(
            long j,
            ScheduledExecutorService scheduledExecutorService,
            Object obj,
            boolean z,
            future.FutureSource futureSource) {
        this.source = futureSource;
        this.executor = scheduledExecutorService;
        this.value = obj;
        this.flag = z;
        this.delay = j;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ScheduledExecutorService scheduledExecutorService = this.executor;
        Object obj = this.value;
        return Futures.attachTimeout(
                this.source, scheduledExecutorService, obj, this.flag, this.delay, completer);
    }
}
