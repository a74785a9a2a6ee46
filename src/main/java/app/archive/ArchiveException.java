/*
 * Checked exception that carries only a text message, with no cause attached.
 */
package app.archive;

public final class ArchiveException extends Exception {
    public ArchiveException(final String message) {
        super(message);
    }
}
