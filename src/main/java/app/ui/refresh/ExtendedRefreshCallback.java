/*
 * Declares no members of its own, so implementers supply exactly RefreshCallback's methods.
 */
package app.ui.refresh;

public interface ExtendedRefreshCallback extends RefreshCallback {
}
