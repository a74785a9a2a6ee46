package app.tasks;

/**
 * Unchecked exception wrapping another throwable.
 */
public final class TaskException extends RuntimeException {

    /**
     * Lets checked throwables pass through code that only allows unchecked exceptions.
     */
    public TaskException(Throwable cause) {
        super(cause);
    }
}
