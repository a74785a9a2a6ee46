/*
 * Runs one PipelineTask as a scheduled job and hands its outcome to a TaskQueue's results store.
 * Failures from execute are turned into a TaskResult instead of propagating, and the result is
 * posted only if the queue still lists the task as pending.
 */
package model;

import scheduling.ScheduledTask;

public final class QueueTaskWorker extends ScheduledTask {
    public final PipelineTask task;
    public final TaskQueue queue;

    public QueueTaskWorker(
                    String taskName,
                    PipelineTask task,
                    TaskQueue queue) {
        super(taskName );
        this.task = task;
        this.queue = queue;
    }

    @Override
    public final long runTask() {
        try {
            PipelineTask task = this.task;
            TaskResult result;
            try {
                result = task.execute();
            } catch (Throwable throwable) {
                // Any Throwable from execute becomes a result carrying the task, the error and the
                // code 2.
                result = new TaskResult(task, throwable, 2);
            }

            TaskQueue queue = this.queue;
            // Deliver the result only while the task is still pending
            if (queue.pendingTasks.contains(task)) {
                queue.results.put(result);
            }
            return -1L;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it; the generic cast is erased, so
     * the original exception escapes unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
