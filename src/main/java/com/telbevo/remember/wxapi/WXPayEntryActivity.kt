/*
 * Passes each intent WeChat delivers to the app's shared API object, which calls onReq or onResp
 * back; both finish the activity right away, so it shows nothing of its own.
 */
package com.telbevo.remember.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telbevo.remember.app.RememberApplication
import org.greenrobot.eventbus.EventBus
import com.telbevo.remember.data.WechatPayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** WeChat calls this activity back with the result of a PayReq; the result goes out as WechatPayEvent. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RememberApplication.instance.wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current when an existing instance receives a new callback.
        setIntent(intent)
        RememberApplication.instance.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Other response types are dropped, though the activity still finishes; the posted event
        // carries only the error code.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WechatPayEvent(resp.errCode))
        }
        finish()
    }
}
