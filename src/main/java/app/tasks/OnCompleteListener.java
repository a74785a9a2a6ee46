package app.tasks;

/**
 * Handles event when the related task has completed.
 */
public interface OnCompleteListener {

    /**
     * Called once the task finishes, whatever its outcome.
     */
    void onComplete(NotifyTypeDialog task);
}
