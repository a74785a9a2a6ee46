package app.splash;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.telbevo.remember.ui.activity.SplashActivity;

/**
 * Load result of the splash ad: a rendered ad is shown in the splash container and closing it goes
 * on to the main screen; a failed load or render goes on at once.
 */
public final class SplashAdLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashActivity activity;

    public SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        activity.goToMainWhenReady();
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        ad.showSplashView(activity.getBinding().container);
        ad.setSplashAdListener(new SplashAdEventListener(activity));
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        activity.goToMainWhenReady();
    }
}
