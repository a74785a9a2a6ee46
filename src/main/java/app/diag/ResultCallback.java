/*
 * Receives a task's outcome: success, each retry with its attempt count and cause, failure, and
 * finish.
 */
package app.diag;

/** 任务执行结果回调接口 */
public interface ResultCallback {
    void onSuccess(Task task);

    void onRetry(Task task, int retriedTimes, Exception failedReason);

    void onFailure(Task task, Exception failedReason);

    void onFinish(Task task);
}
