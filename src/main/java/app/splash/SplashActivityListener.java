/*
 * A splash ad listener that acts only when the ad closes, by calling goToMainWhenReady on the held
 * activity; click and show events are ignored.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.telbevo.remember.ui.activity.SplashActivity;

public final class SplashActivityListener implements CSJSplashAd.SplashAdListener {
    public final SplashActivity activity;

    public SplashActivityListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
        int flag = SplashActivity.DEFAULT_FLAG;
        activity.goToMainWhenReady();
    }
    @Override public final void onSplashAdClick(CSJSplashAd ad) {}
    @Override public final void onSplashAdShow(CSJSplashAd ad) {}
}
