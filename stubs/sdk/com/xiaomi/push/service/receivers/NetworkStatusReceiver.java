// Stand-in for Xiaomi MiPush SDK (not available here): its network change receiver; there is no
// push connection to refresh, so a received broadcast is ignored.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
