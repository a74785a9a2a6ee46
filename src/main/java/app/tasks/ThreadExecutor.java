/*
 * Runs each command by a fixed mode: modes 0 and 2 run it synchronously on the caller's thread,
 * mode 1 posts it to the HandlerProvider handler, and any other value posts it to the main looper.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import handlers.HandlerProvider;

import java.util.concurrent.Executor;

/**
 * Executor whose mode picks between running commands inline
 * and posting them to a handler.
 */
public final class ThreadExecutor implements Executor {

    public final int mode;

    public ThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                command.run();
                return;
            case 1:
                HandlerProvider.getHandler().post(command);
                return;
            case 2:
                command.run();
                return;
            default:
                // A new Handler is built on each call, and the command runs later on the main
                // thread.
                new Handler(Looper.getMainLooper()).post(command);
                return;
        }
    }

}
