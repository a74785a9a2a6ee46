// Stand-in for Xiaomi MiPush SDK (not available here): the push message receiver type; no push
// arrives here, so a received broadcast is ignored.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
