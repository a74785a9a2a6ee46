/*
 * Callback told when a SmartRefreshLayout changes state, given both old and new states.
 */
package app.refresh2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import refreshstate.LayoutState;

public interface RefreshListener {
    void onRefreshStateChanged(SmartRefreshLayout layout, LayoutState oldState, LayoutState newState);
}
