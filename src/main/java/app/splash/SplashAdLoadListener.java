package app.splash;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.telbevo.remember.databinding.SplashActivityBinding;
import com.telbevo.remember.ui.activity.SplashActivity;

/**
 * Splash ad load result: a rendered ad is shown in the splash container and closing it goes on to
 * the main screen; a failed load or render goes on to the main screen at once.
 */
public final class SplashAdLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashActivity activity;

    public SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is done on load; the ad is shown only once it has rendered.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        // Load and render failures both go straight on, so the splash never waits on a failed ad.
        activity.goToMainWhenReady();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        // Set before the view is shown; SplashAdEventListener handles the ad's close.
        ad.setSplashAdListener(new SplashAdEventListener(activity));
        // The cast expects the activity's binding to be a SplashActivityBinding.
        ad.showSplashView(((SplashActivityBinding) activity.getBinding()).container);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        activity.goToMainWhenReady();
    }
}
