package lifecycle;

import app.image2.AdConfig;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Result of starting the ads SDK: only a successful start marks the SDK ready, and a splash ad is
 * then ready to be requested when a slot is configured.
 */
public final class AdStartCallback implements TTAdSdk.Callback {
    @Override
    public void success() {
        AdConfig.ready = true;
        // Without a splash slot id, the SDK can be ready while no splash ad is requested.
        AdConfig.splashReady = AdConfig.splashCodeId != null;
    }

    @Override
    public void fail(int code, String msg) {
        AdConfig.ready = false;
        AdConfig.splashReady = false;
    }
}
