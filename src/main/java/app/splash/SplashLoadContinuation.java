/*
 * Coroutine body that starts a splash ad load for a SplashActivity. It falls back to
 * goToMainWhenReady when splash ads are disabled, not ready or have no code id. The ad slot is
 * sized from the container's measured size, which is also saved to preferences when nonzero. The
 * body never suspends, so it runs straight through and returns Unit.
 */
package app.splash;

import app.image2.AdConfig;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telbevo.remember.ui.activity.SplashActivity;

import kotlinx.coroutines.CoroutineScope;

import app.util2.PreferenceUtils;
import app.util2.ViewUtils2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SplashLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashLoadContinuation(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each coroutine start gets a fresh instance bound to the same activity.
        return new SplashLoadContinuation(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a new instance, runs its body at once and returns Unit whatever
        // invokeSuspend returns.
        SplashLoadContinuation continuation = (SplashLoadContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(result);
        if (!AdConfig.splashEnabled || !AdConfig.splashReady) {
            int i = SplashActivity.DEFAULT_FLAG;
            activity.goToMainWhenReady();
        } else {
            int i = SplashActivity.DEFAULT_FLAG;
            Integer codeId = AdConfig.splashCodeId;
            if (codeId == null) {
                activity.goToMainWhenReady();
            } else {
                // The image size is given in pixels, and the express size is the same width and
                // height converted to dp. A container that has not been laid out yet measures 0.
                AdSlot adSlot = new AdSlot.Builder().setCodeId(String.valueOf(codeId)).setImageAcceptedSize(activity.getBinding().container.getMeasuredWidth(), activity.getBinding().container.getMeasuredHeight()).setExpressViewAcceptedSize(ViewUtils2.pxToDp(activity.getBinding().container.getMeasuredWidth(), activity), ViewUtils2.pxToDp(activity.getBinding().container.getMeasuredHeight(), activity)).setAdLoadType(TTAdLoadType.LOAD).build();
                TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                // The size is stored only when both sides are nonzero, so an unmeasured container
                // does not overwrite saved values.
                if (!(activity.getBinding().container.getMeasuredWidth() == 0 || activity.getBinding().container.getMeasuredHeight() == 0)) {
                    PreferenceUtils.saveToPreferences(activity, "ad_view_size_w", activity.getBinding().container.getMeasuredWidth());
                    PreferenceUtils.saveToPreferences(activity, "ad_view_size_h", activity.getBinding().container.getMeasuredHeight());
                }
                // Results go to a new SplashAdLoadListener for this activity, and 3500 is passed
                // as the timeout argument.
                createAdNative.loadSplashAd(adSlot, new SplashAdLoadListener(activity), 3500);
            }
        }
        return Unit.INSTANCE;
    }
}
