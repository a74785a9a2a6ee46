package app.tasks;

/**
 * Handles when a task is being canceled.
 */
public interface CancelListener {

    /** Called when a task has been canceled. */
    void onCanceled();
}
