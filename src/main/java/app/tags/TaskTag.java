/*
 * Holds one integer task identifier, fixed at construction and never reassigned.
 */
package app.tags;

public final class TaskTag {
    public final int taskId;
    public TaskTag(int taskId) {
        this.taskId = taskId;
    }
}
