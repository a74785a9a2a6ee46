/*
 * Declares an interface with no methods or constants.
 */
package app.diag;

public interface EmptyMarker {
}
