package core

import com.bytedance.sdk.openadsdk.CSJSplashAd

/** Hands a loaded splash ad to the SplashActivity opened with the "fsc" extra. */
object SplashAdHolder {
    /**
     * Shared global state; null means no ad is held.
     */
    @JvmField
    var splashAd: CSJSplashAd? = null
}
