package app.ui.handlers;

import org.greenrobot.eventbus.EventBus;

import app.openapi.base.AbstractDataHolder;

import com.telbevo.remember.net.data.BaseResp;

import event.AppEvent;
import event.EventType;

/**
 * Any successful response posts a REFRESH event, and the response body is ignored.
 */
public final class RefreshDataHolder extends AbstractDataHolder {
    public RefreshDataHolder(Class genericType) {
        super(genericType);
    }

    @Override
    public final void onSuccess(BaseResp baseResp) {
        EventBus.getDefault().post(new AppEvent(EventType.REFRESH, null, 6));
    }
}
