// Stand-in for Meizu push SDK (not available here): whether the platform has notification channels.
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

public final class MinSdkChecker {
    private MinSdkChecker() {
    }

    public static boolean isSupportNotificationChannel() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
