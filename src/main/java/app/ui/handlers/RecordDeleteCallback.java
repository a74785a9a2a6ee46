package app.ui.handlers;

import org.greenrobot.eventbus.EventBus;
import app.event.AppEvents.EventMessage;
import app.event.AppEvents.GoodsAction;
import app.openapi.base.AbstractDataHolder;
import com.telbevo.remember.net.data.BaseResp;

/**
 * On a successful delete, broadcasts an EventMessage so views holding this record can drop it.
 */
public final class RecordDeleteCallback extends AbstractDataHolder {

    public final long itemId;

    public RecordDeleteCallback(long itemId) {
        super(BaseResp.class);
        this.itemId = itemId;
    }

    @Override
    public final void onSuccess(BaseResp baseResp) {
        EventBus instance = EventBus.getDefault();
        // The boxed item id travels with the DELETED action; nothing else from the response is
        // used.
        instance.post(new EventMessage(GoodsAction.REMOVED_ITEM, this.itemId, 4));
    }
}
