/*
 * A ReadException subtype that can be built from a message or from a cause.
 */
package app.diag;

final public class ProtocolException extends ReadException {
	public ProtocolException(String msg) {
		super(msg);
	}

	public ProtocolException(Throwable cause) {
		super(cause);
	}
}
