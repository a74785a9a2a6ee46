package com.telbevo.remember.user

import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import org.junit.Rule
import app.api.ShopApi
import app.image2.RequestParams
import app.openapi.base.AbstractDataHolder
import app.util2.saveUserCredentials
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.MemberRechargeBean
import com.telbevo.remember.net.data.RedeemInfoBean
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.net.data.UserInfoBeanKt
import com.telbevo.remember.net.data.WechatNativeOrderBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Membership through the app's requests and beans: plans, an order that stays unpaid until the
 * test marks it paid in the stand-in, and a redeem code that works once.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    @get:Rule
    val backend = Backend()

    class Recorder(clazz: Class<out BaseResp>) : AbstractDataHolder<BaseResp>(clazz) {
        var success: BaseResp? = null
        var error: String? = null
        var finished = false
        override fun onSuccess(baseResp: BaseResp) { success = baseResp }
        override fun onErrorMessage(msg: String) { error = msg }
        override fun onFinish() { finished = true }
    }

    private fun send(path: String, clazz: Class<out BaseResp>, vararg pairs: Any?): Recorder {
        val recorder = Recorder(clazz)
        ShopApi.instance.request(path, RequestParams.buildParams(arrayOf(*pairs), true), recorder)
        TestSupport.waitUntil("an answer to $path", 15_000) { recorder.finished }
        return recorder
    }

    private fun vip(): Boolean = UserInfoBeanKt.isVipActive(send("/user/info", UserInfoBean::class.java).success as UserInfoBean)

    @Test
    fun orderStaysUnpaidUntilMarkedAndRedeemCodeWorksOnce() {
        val phone = "13800000016"
        send("/user/code/send", BaseResp::class.java, "phone", phone)
        val user = send("/user/login", UserInfoBean::class.java, "phone", phone, "code", backend.server.lastCode(phone)).success as UserInfoBean
        saveUserCredentials(RuntimeEnvironment.getApplication(), user.userLoginHash, user.userLoginSign)

        val plans = send("/recharge/mlist", MemberRechargeBean::class.java).success as MemberRechargeBean
        assertEquals(listOf("vip_month", "vip_year"), plans.list.map { it.sku })

        // Native pay (type 3, the QR code): the order exists but nothing pays it.
        val order = send("/order/create", WechatNativeOrderBean::class.java, "payType", 3, "sku", "vip_month")
            .success as WechatNativeOrderBean
        assertNotNull(order.orderId)
        assertFalse(order.orderStr.isNullOrBlank())
        assertNull(send("/order/check", BaseResp::class.java, "order", order.orderId).success)
        assertFalse(vip())

        backend.server.markOrderPaid(order.orderId)
        assertNotNull(send("/order/check", BaseResp::class.java, "order", order.orderId).success)
        assertTrue(vip())

        // Redeem codes exist only when the test makes one; each works once.
        assertNotNull(send("/redeem/exchange", RedeemInfoBean::class.java, "redeem", "NOPE").error)
        backend.server.addRedeemCode("GIFT31", 31)
        assertNotNull(send("/redeem/exchange", RedeemInfoBean::class.java, "redeem", "GIFT31").success)
        assertNull(send("/redeem/exchange", RedeemInfoBean::class.java, "redeem", "GIFT31").success)
    }
}
