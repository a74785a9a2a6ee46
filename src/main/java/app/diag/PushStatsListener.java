/*
 * Turns connection-attempt callbacks into statistics reports for the push service, and does work
 * only when PowerStatsCache reports statistics enabled for that service. A retry enqueues a
 * ConnectFailureReport built from the task's server host, the int argument, the current time, and
 * the current and last known network state. A finish stores the current network type as
 * CompareUtils.lastNetType, which later retries report, and then enqueues a ConnectedReport.
 * Failure and success callbacks do nothing.
 */
package app.diag;

import com.xiaomi.push.service.XMPushService;

public final class PushStatsListener implements ResultCallback {
    public XMPushService service;

    @Override
    public final void onFailure(Task task, Exception exc) {
    }

    @Override
    public final void onRetry(Task task, int i, Exception exc) {
        XMPushService xMPushService = this.service;
        // The task must be a HostConnection, or this cast throws ClassCastException.
        String str = ((HostConnection) task).serverHost;
        if (PowerStatsCache.isEnabled(xMPushService)) {
            long currentTimeMillis = System.currentTimeMillis();
            int netType = CompareUtils.getNetType();
            boolean uploadAllowed = DeviceUtils.isUploadAllowed(xMPushService);
            long l = com.xiaomi.push.service.lIIli11l_2.ll111ii(xMPushService).IIIIiIII;
            String netId;
            synchronized (CompareUtils.class) {
                netId = CompareUtils.netId;
            }
            int lastNetType = CompareUtils.lastNetType;
            GoodsCountListener.getInstance(xMPushService).enqueue(new ConnectFailureReport(xMPushService, str, uploadAllowed, currentTimeMillis, i, l, netType, netId, lastNetType), 0);
        }
    }

    @Override
    public final void onSuccess(Task task) {
    }

    @Override
    public final void onFinish(Task task) {
        XMPushService xMPushService = this.service;
        if (PowerStatsCache.isEnabled(xMPushService)) {
            long currentTimeMillis = System.currentTimeMillis();
            CompareUtils.lastNetType = CompareUtils.getNetType();
            GoodsCountListener.getInstance(xMPushService).enqueue(new ConnectedReport(xMPushService, currentTimeMillis), 0);
        }
    }
}
