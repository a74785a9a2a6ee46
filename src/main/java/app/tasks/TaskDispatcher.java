package app.tasks;

import common.GoodsItem;

import runners.DispatchRunnable;

import java.util.concurrent.Executor;

/**
 * Dispatches the outcome of a task to a single listener on an executor.
 * The mode picks the kind of listener (cancel, complete, error, success),
 * or, in mode 4, another task that is completed with the outcome.
 */
public final class TaskDispatcher implements SuccessListener, ErrorListener, CancelListener {

    // Kind of listener this dispatcher serves.
    public final int mode;

    // Executor that runs the listener callbacks.
    public final Executor executor;

    // Guards the listener; in mode 4 it holds the given source instead.
    public final Object lock;

    // The listener, or in mode 4 the task to complete.
    public final Object listener;

    /**
     * Mode 4 forwards outcomes into the given task through the three listener methods below, so
     * executor must be a GoodsItem.
     */
    public TaskDispatcher(GoodsItem executor, com.google.gson.internal.liiilil source, NotifyTypeDialog task) {
        mode = 4;
        this.executor = executor;
        lock = source;
        listener = task;
    }

    /**
     * Mode 0 never uses the executor; cancel callbacks run inline on the calling thread.
     */
    public TaskDispatcher(ThreadExecutor executor, CancelListener listener) {
        mode = 0;
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(Executor executor, OnCompleteListener listener) {
        mode = 1;
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(Executor executor, ErrorListener listener) {
        mode = 2;
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(Executor executor, SuccessListener listener) {
        mode = 3;
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Each mode filters the outcome first: cancel only when canceled, error only when failed and
     * not canceled, success only when successful.
     */
    public final void dispatch(final NotifyTypeDialog task) {
        switch (mode) {
            case 0:
                if (task.canceled) {
                    synchronized (lock) {
                        // Skipping here avoids running the callback when no listener was
                        // registered.
                        if (((CancelListener) listener) == null) {
                            return;
                        }
                    }
                    // Runs inline, as the direct executor would.
                    synchronized (lock) {
                        CancelListener cancelListener = (CancelListener) listener;
                        if (cancelListener != null) {
                            cancelListener.onCanceled();
                        }
                    }
                }
                return;
            // Complete listeners fire for every outcome, so no state check is made before
            // scheduling.
            case 1:
                synchronized (lock) {
                }
                executor.execute(new DispatchRunnable(16, this, task));
                return;
            case 2:
                // A canceled task is also unsuccessful, so the cancel check keeps cancellation
                // from reaching the error listener.
                if (!task.isSuccessful() && !task.canceled) {
                    synchronized (lock) {
                        if (((ErrorListener) listener) == null) {
                            return;
                        }
                    }
                    executor.execute(new DispatchRunnable(17, this, task));
                }
                return;
            case 3:
                scheduleResult(task);
                return;
            default:
                final DispatchRunnable runnable = new DispatchRunnable(19, this, task);
                ((GoodsItem) executor).execute(runnable);
                return;
        }
    }

    /**
     * Returns without scheduling when the task failed or no success listener is set.
     */
    private void scheduleResult(final NotifyTypeDialog task) {
        if (!task.isSuccessful()) {
            return;
        }

        synchronized (lock) {
            if (((SuccessListener) listener) == null) {
                return;
            }
        }

        executor.execute(new DispatchRunnable(18, this, task));
    }

    /**
     * Only meaningful in mode 4, where listener holds the task to complete; other modes would fail
     * the cast.
     */
    @Override
    public void onFailure(Exception e) {
        ((NotifyTypeDialog) listener).setException(e);
    }

    @Override
    public void onCanceled() {
        ((NotifyTypeDialog) listener).setCanceled();
    }

    @Override
    public void onSuccess(Object result) {
        ((NotifyTypeDialog) listener).setResult(result);
    }
}
