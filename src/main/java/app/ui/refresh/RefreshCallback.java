/*
 * Extends RefreshStateListener with hooks for colors, state transitions given as old and new
 * states, progress given as sizes and a percent, an enable query keyed by an int, measurement
 * against a ViewHost, and target position changes.
 */
package app.ui.refresh;

import app.diag.ConfigManager;

import listener.RefreshStateListener;

public interface RefreshCallback extends RefreshStateListener {
    void setPrimaryColors(int... colors);

    void onRefreshStateChanged(ConfigManager state, int oldState, int newState);

    void onRefreshProgress(boolean isVertical, int primarySize, int secondarySize, int progress, float percent);

    boolean isRefreshEnabled(int kicker);

    int measureRefreshHeader(ViewHost viewHost, boolean isPrimary);

    void onRefreshTargetChanged(ViewHost viewHost, int viewTop, int viewOffset);
}
