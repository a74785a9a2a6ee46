/*
 * Defers one of two Futures calls on a stored ScheduledFuture to run(), so the call can be handed
 * to anything that accepts a Runnable.
 */
package androidx.camera.core.impl.utils.futures;

import java.util.concurrent.ScheduledFuture;

public final class FutureCancelRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final ScheduledFuture future;

    public FutureCancelRunnable(ScheduledFuture scheduledFuture, int i) {
        this.kind = i;
        this.future = scheduledFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Futures.cancelScheduled(this.future);
                return;
            // Any kind other than 0 uses the quiet variant.
            default:
                Futures.cancelScheduledQuietly(this.future);
                return;
        }
    }
}
