package com.telbevo.remember.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.lifecycle.ActivityTracker
import com.telbevo.remember.ui.base.BaseActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The outside SDKs (Umeng, WeChat, push, ads) are started by SplashActivity.initThirdPartySdks
 * after privacy consent, not here.
 */
class RememberApplication : Application() {

    companion object {
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        /**
         * Reading instance before onCreate throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: RememberApplication
            private set
    }

    /** Built on first use, as model/DialogData selector 1 does. */
    val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true) }

    /** The last resumed BaseActivity, kept by ActivityTracker. */
    var currentActivity: BaseActivity<*>? = null

    /** Push token reported to the backend by AppUtilsKt.saveUserCredentials. */
    var reportToken: String = ""

    /** In-memory copy of the preference values read and written by PreferenceUtils. */
    val cache: MutableMap<String, Any> = HashMap()

    override fun onCreate() {
        super.onCreate()
        // Set before the tracker is registered, so lifecycle callbacks can already read instance.
        instance = this
        registerActivityLifecycleCallbacks(ActivityTracker(this))
    }
}

/** Registers the app again with WeChat when WeChat asks for it (API 33 and up, exported receiver). */
class `RememberApplication$registerToWechat$1`(private val app: RememberApplication) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The first broadcast creates wxApi through the lazy if nothing has touched it yet. Every
        // broadcast registers again.
        app.wxApi.registerApp(RememberApplication.WECHAT_APP_ID)
    }
}

/** Same receiver for API levels below 33. */
class `RememberApplication$registerToWechat$2`(private val app: RememberApplication) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Same action as the API 33+ receiver.
        app.wxApi.registerApp(RememberApplication.WECHAT_APP_ID)
    }
}
