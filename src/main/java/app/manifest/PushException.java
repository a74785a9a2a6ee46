/*
 * Checked exception pairing a message with its underlying cause.
 */
package app.manifest;

public final class PushException extends Exception {
    public PushException(String message, Throwable cause) {
        super(message, cause);
    }
}
