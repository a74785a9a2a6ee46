package app.splash

import app.api.ShopApi
import com.telbevo.remember.app.RememberApplication
import com.umeng.message.api.UPushRegisterCallback

/**
 * Result of the push registration started by the splash: the device's push token becomes the
 * app's report token and is sent to the backend for a signed-in user.
 */
class PushRegisterCallback(private val app: RememberApplication) : UPushRegisterCallback {
    override fun onSuccess(deviceToken: String) {
        // The token is stored on the app first, then uploaded.
        app.reportToken = deviceToken
        ShopApi.instance.uploadReportToken(deviceToken)
    }

    /**
     * On failure nothing is stored or uploaded, and reportToken keeps its earlier value.
     */
    override fun onFailure(errCode: String, errDesc: String) {
    }
}
