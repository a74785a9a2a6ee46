package app.bridge;

import app.logging.ErrorLog;

/**
 * Stores an asynchronously delivered result into a holder and wakes a thread
 * waiting on the monitor object.
 */
public final class ResultWaiter {
    /** Holder whose public result field receives the delivered value. */
    public final ResultHolder holder;
    /** Monitor object whose notify() wakes the caller blocked in wait(). */
    public final Object lock;

    public ResultWaiter(ResultHolder holder, Object lock) {
        this.holder = holder;
        this.lock = lock;
    }

    /**
     * Stores the async result into the holder and wakes one waiter.
     *
     * @param result the result string delivered by the operation
     */
    public final void setResult(String result) {
        // Written before taking the lock, so the waiter only sees it through the synchronized
        // hand-off; notify() wakes just one thread waiting on lock.
        holder.result = result;
        synchronized (lock) {
            // notify() must run while holding lock, otherwise it throws
            // IllegalMonitorStateException.
            try { lock.notify(); }
            catch (Throwable t) { ErrorLog.log(holder.tag, "biz", "BSAResultEx", t); }
        }
    }
}
