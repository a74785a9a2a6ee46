/*
 * A Runnable whose action depends on taskType: type 0 sends queued tiny-data items, and any other
 * type closes a notification-click activity on timeout. For type 0 the target is a RequestBuilder.
 * Each run removes its oldest pending item, turns it into notification packets and sends them
 * through ImageUploadRequest. Once the queue is empty it cancels the builder's scheduled task.
 */
package app.manifest;

import android.content.Context;

import com.xiaomi.mipush.sdk.NotificationClickedActivity;
import com.xiaomi.push.service.Ill11lil_2;

import logging.LogUtil;
import app.diag.PushMessage;
import app.diag.TinyDataItem;
import app.diag.XmPushActionNotification;
import tinydata.RequestBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class DelayedPushTask implements Runnable {
    public final int taskType;
    public final Object target;

    public DelayedPushTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                RequestBuilder builder = (RequestBuilder) this.target;
                // Each run sends at most one item, so draining the queue takes one run per item.
                if (((ArrayList) builder.pendingItems).size() != 0) {
                    TinyDataItem pushItem = (TinyDataItem) ((ArrayList) builder.pendingItems).remove(0);
                    TinyDataClient client = (TinyDataClient) builder.client;
                    // The appId comes from the registration record QueryParam holds for the
                    // client's context.
                    ArrayList<XmPushActionNotification> packets = (ArrayList<XmPushActionNotification>) Ill11lil_2.ll111ii(((Context) client.context).getPackageName(), 30720, ((AppRegisterInfo) QueryParam.getInstance((Context) client.context).appInfo).appId, Arrays.asList(pushItem));
                    for (XmPushActionNotification pkt : packets) {
                        LogUtil.verbose("MiTinyDataClient Send item by PushServiceClient.sendMessage(XmActionNotification)." + pushItem.id);
                        ImageUploadRequest.getInstance((Context) client.context).sendMessage(pkt, PushMessage.Notification, true, null);
                    }
                } else {
                    Future scheduledTask = (ScheduledFuture) builder.scheduledTask;
                    if (scheduledTask != null) {
                        // cancel(false) lets a run already in progress finish; nulling the field
                        // marks that no task is scheduled.
                        scheduledTask.cancel(false);
                        builder.scheduledTask = null;
                    }
                }
                break;
            default:
                LogUtil.info("clicked activity finish by timeout.");
                ((NotificationClickedActivity) this.target).finish();
                break;
        }
    }
}
