/*
 * Declares no methods; implementers take on no obligations from it.
 */
package app.refresh2;

public interface RefreshMarker {
}
