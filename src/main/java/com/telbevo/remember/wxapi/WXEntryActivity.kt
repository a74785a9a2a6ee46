package com.telbevo.remember.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telbevo.remember.app.RememberApplication
import org.greenrobot.eventbus.EventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import events.WechatLoginEvent
import java.util.UUID

/** WeChat calls this activity back with the result of a SendAuth request. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        /** The random state sent with the last SendAuth request; a reply with another state is not taken. */
        private var authState: String? = null

        /** A new random state for a SendAuth request, kept for checking its reply. */
        fun newAuthState(): String = UUID.randomUUID().toString().also { authState = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RememberApplication.instance.wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        RememberApplication.instance.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && authState != null && resp.state == authState) {
            EventBus.getDefault().post(WechatLoginEvent(resp.code))
        }
        finish()
    }
}
