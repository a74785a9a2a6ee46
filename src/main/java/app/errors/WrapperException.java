/*
 * Checked exception with public errorCode, message and okhttp Response fields. Every constructor
 * sets errorCode to zero, and only the Response constructor fills the cause field.
 */
package app.errors;

import okhttp3.Response;

public final class WrapperException extends Exception {
    public int errorCode;

    public String message;

    public Response cause;

    public WrapperException(Response detail) {
        this.errorCode = 0;
        this.cause = detail;
    }

    public WrapperException(Exception Exception) {
        super(Exception);
        this.errorCode = 0;
    }

    public WrapperException() {
        this.errorCode = 0;
    }
}
