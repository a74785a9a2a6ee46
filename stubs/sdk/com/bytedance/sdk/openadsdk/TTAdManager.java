// Stand-in for ByteDance Pangle/CSJ ads SDK (not available here): hands out the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return (slot, listener, timeoutMillis) -> listener.onSplashLoadFail(new CSJAdError(-1, "no ad: ads SDK not available"));
    }
}
