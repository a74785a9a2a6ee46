/*
 * On a successful delete, leaves the goods detail screen and broadcasts a REMOVED_GOODS event
 * carrying the deleted goods id.
 */
package app.ui.handlers;

import org.greenrobot.eventbus.EventBus;
import app.event.AppEvents.EventMessage;
import app.event.AppEvents.GoodsAction;
import app.openapi.base.AbstractDataHolder;
import com.telbevo.remember.net.data.BaseResp;
import com.telbevo.remember.ui.base.BaseActivity;
import com.telbevo.remember.ui.fragment.GoodsDetailFragment;

/**
 * Delete goods callback
 */
public final class GoodsRemovedCallback extends AbstractDataHolder {

    public final GoodsDetailFragment fragment;
    public final long goodsId;

    public GoodsRemovedCallback(GoodsDetailFragment fragment, long goodsId) {
        super(BaseResp.class);
        this.fragment = fragment;
        this.goodsId = goodsId;
    }

    @Override
    public final void onSuccess(BaseResp baseResp) {
        EventBus instance = EventBus.getDefault();
        // The fragment is unregistered before the event is posted, so it does not receive its own
        // removal message while it closes.
        instance.unregister(fragment);
        BaseActivity activity = fragment.getBaseActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        // The event is posted even when no activity is attached to go back.
        EventBus postInstance = EventBus.getDefault();
        EventMessage goodsRemovedMessage = new EventMessage(GoodsAction.REMOVED_GOODS, goodsId, 4);
        postInstance.post(goodsRemovedMessage);
    }
}
