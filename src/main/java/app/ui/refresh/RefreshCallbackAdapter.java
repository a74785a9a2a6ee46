/*
 * Declares no members beyond RefreshCallback, so implementers provide exactly its methods.
 */
package app.ui.refresh;

public interface RefreshCallbackAdapter extends RefreshCallback {
}
