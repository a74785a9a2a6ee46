package lifecycle

import app.image2.AdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/** Start result of the ad SDK: marks it ready for the splash ad. */
class AdStartCallback : TTAdSdk.Callback {
    override fun success() {
        AdConfig.ready = true
    }

    override fun fail(code: Int, message: String?) {
    }
}
