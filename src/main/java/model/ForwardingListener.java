/*
 * Relays each listener event to the owning RequestExecutor by calling its handleEvent method.
 */
package model;

import listener.BaseListener;

public final class ForwardingListener extends BaseListener {
    public final RequestExecutor owner;
    public ForwardingListener(RequestExecutor owner) {
        this.owner = owner;
    }
    @Override
    public final void onEvent() {
        this.owner.handleEvent();
    }
}
