package app.ui.handlers;

import org.greenrobot.eventbus.EventBus;

import app.openapi.base.AbstractDataHolder;

import com.telbevo.remember.net.data.BaseResp;

import app.event.AppEvents.EventMessage;
import app.event.AppEvents.GoodsAction;

/**
 * Any successful response posts a goods-list refresh (goods id 0 reloads the list), and the response
 * body is ignored.
 */
public final class RefreshDataHolder extends AbstractDataHolder {
    public RefreshDataHolder(Class genericType) {
        super(genericType);
    }

    @Override
    public final void onSuccess(BaseResp baseResp) {
        EventBus.getDefault().post(new EventMessage(GoodsAction.REFRESH_GOODS, 0L, 0));
    }
}
