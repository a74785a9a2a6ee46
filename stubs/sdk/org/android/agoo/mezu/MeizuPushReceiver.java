// Stand-in for Umeng push Meizu channel (not available here): the Meizu push receiver; no push
// arrives here, so a received broadcast is ignored.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
