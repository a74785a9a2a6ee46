package app.errors;

import app.response.ErrorDetail;

/**
 * Only the detail constructor fills cause, and no constructor fills message, so both can be null.
 */
public final class WrapperException extends Exception {
    public int errorCode;

    public String message;

    public ErrorDetail cause;

    public WrapperException(ErrorDetail detail) {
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
