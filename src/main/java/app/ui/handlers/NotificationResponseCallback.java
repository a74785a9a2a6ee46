/*
 * Handles a successful response for a notification bean in one of two ways, chosen by kind5. Kind
 * 0 posts a RefreshGoodsEvent on the default EventBus with the bean's id and the notify flag. Any
 * other value stores the notify flag as the bean's enabled state.
 */
package app.ui.handlers;

import com.telbevo.remember.net.data.BaseResp;
import com.telbevo.remember.net.data.NotificationBean;

import org.greenrobot.eventbus.EventBus;
import events.RefreshGoodsEvent;
import app.openapi.base.AbstractDataHolder;

public final class NotificationResponseCallback extends AbstractDataHolder {
   public final int kind5;
   public final NotificationBean bean;
   public final boolean notify;

   public NotificationResponseCallback(NotificationBean bean, boolean notify, int kind5) {
      super(BaseResp.class);
      this.kind5 = kind5;
      this.bean = bean;
      this.notify = notify;
   }

   @Override
   public final void onSuccess(BaseResp resp) {
      switch (kind5) {
         case 0:
            EventBus.getDefault().post(new RefreshGoodsEvent(this.bean.getId(), this.notify, null, null));
            return;
         default:
            this.bean.setEnable(this.notify);
      }
   }
}
