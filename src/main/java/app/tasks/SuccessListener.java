package app.tasks;

/**
 * Handles event when the related operation has succeeded.
 */
public interface SuccessListener {

    /** Called when a operation has completed successfully. */
    void onSuccess(Object result);

}
