package app.tasks;

/**
 * Handles the failure of a task.
 */
public interface ErrorListener {

    /** Called with the exception of a task that failed. */
    void onFailure(Exception e);
}
