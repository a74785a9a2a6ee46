/*
 * Builds the body of a CallbackToFutureAdapter future from a stored source, linking it to the
 * adapter's completer through one of two Futures calls chosen by kind.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FuturesResolver implements CallbackToFutureAdapter.Resolver {
    // Selects which call attachCompleter() makes.
    public final int kind;
    public final future.FutureSource source;

    public FuturesResolver(future.FutureSource futureSource, int i) {
        this.kind = i;
        this.source = futureSource;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return Futures.propagate(this.source, completer);
            // Kinds other than 0 call propagateCancellation; its result is what attachCompleter
            // returns.
            default:
                return Futures.propagateCancellation(this.source, completer);
        }
    }
}
