/*
 * Captures the arguments of one CameraX initialization step so it can be queued on an executor and
 * run later; the constructor used fixes which static step run() calls.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraXInitRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final CameraX cameraX;

    /**
     * Sets kind 1, so run() calls CameraX.continueInit; this overload takes the context before the
     * executor and the attempt count before the long.
     */
    public CameraXInitRunnable(CameraX cameraX, Context context, Executor executor, int i, CallbackToFutureAdapter.Completer completer, long j) {
        this.kind = 1;
        this.cameraX = cameraX;
        this.context = context;
        this.executor = executor;
        this.attemptCount = i;
        this.completer = completer;
        this.startTime = j;
    }

    /**
     * Sets kind 0, so run() calls CameraX.startInit; the parameter order differs from the other
     * overload, so (x, exec, 500L, 2, ctx, c) later calls startInit(x, ctx, exec, 2, c, 500L).
     */
    public CameraXInitRunnable(CameraX cameraX, Executor executor, long j, int i, Context context, CallbackToFutureAdapter.Completer completer) {
        this.kind = 0;
        this.cameraX = cameraX;
        this.executor = executor;
        this.startTime = j;
        this.attemptCount = i;
        this.context = context;
        this.completer = completer;
    }

    /**
     * Declared after the constructors but assigned in both, as each final field must be.
     */
    public final Context context;
    public final long startTime;
    public final Executor executor;
    public final int attemptCount;
    public final CallbackToFutureAdapter.Completer completer;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraX cameraX = this.cameraX;
                long j = this.startTime;
                int i = this.attemptCount;
                Executor executor = this.executor;
                CameraX.startInit(cameraX, this.context, executor, i, this.completer, j);
                return;
            default:
                CameraX cameraX2 = this.cameraX;
                Executor executor2 = this.executor;
                int i2 = this.attemptCount;
                CameraX.continueInit(cameraX2, this.context, executor2, i2, this.completer, this.startTime);
                return;
        }
    }
}
