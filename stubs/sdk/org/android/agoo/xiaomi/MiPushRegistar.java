// Stand-in for Umeng push Xiaomi MiPush channel (not available here): registration does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey, boolean isOversea) {
    }
}
