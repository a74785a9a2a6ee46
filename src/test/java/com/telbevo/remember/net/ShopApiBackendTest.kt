/*
 * Sends ShopApi requests to the server run by the Backend rule and checks which AbstractDataHolder
 * callbacks fire and with what. Every request goes through send or categoryNames. Each hands
 * ShopApi a Recorder, then blocks in await until onFinish sets its finished flag, so assertions
 * read the recorder only after the answer has arrived. The second test also listens on the default
 * EventBus for LoginExpiredEvent, registering only around the request expected to raise it.
 */
package com.telbevo.remember.net

import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import org.junit.Rule
import app.api.ShopApi
import app.image2.RequestParams
import app.openapi.base.AbstractDataHolder
import app.util2.saveUserCredentials
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsCategoryBean
import com.telbevo.remember.net.data.GoodsCategorySingleDataBean
import com.telbevo.remember.net.data.UserInfoBean
import event.LoginExpiredEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Real requests through ShopApi to the backend stand-in, started in-process on a free port. */
@RunWith(RobolectricTestRunner::class)
class ShopApiBackendTest {
    @get:Rule
    val backend = Backend()

    /** Records what AbstractDataHolder hands to each callback branch. */
    class Recorder(clazz: Class<out BaseResp>) : AbstractDataHolder<BaseResp>(clazz) {
        var success: BaseResp? = null
        var error: String? = null
        var errorCode: Int? = null
        // await polls this flag; success, error and errorCode are read only once it is true.
        var finished = false
        override fun onSuccess(baseResp: BaseResp) { success = baseResp }
        override fun onErrorMessage(msg: String) { error = msg }
        override fun onErrorCode(msg: String, code: Int) { errorCode = code }
        override fun onFinish() { finished = true }
    }

    class ExpiryListener {
        var events = 0
        @Subscribe
        fun onExpired(event: LoginExpiredEvent) { events++ }
    }

    /**
     * pairs go to RequestParams.buildParams as alternating keys and values, e.g. "id", 999,
     * "name", "Nowhere".
     */
    private fun send(path: String, clazz: Class<out BaseResp>, vararg pairs: Any?): Recorder {
        val recorder = Recorder(clazz)
        ShopApi.instance.request(path, RequestParams.buildParams(arrayOf(*pairs), true), recorder)
        return await(recorder)
    }

    /**
     * Fails the test if onFinish has not run within 15 seconds.
     */
    private fun await(recorder: Recorder): Recorder {
        TestSupport.waitUntil("an answer from the stand-in", 15_000) { recorder.finished }
        return recorder
    }

    private fun categoryNames(): List<String?> {
        val recorder = Recorder(GoodsCategoryBean::class.java)
        ShopApi.instance.listCategories(recorder)
        return (await(recorder).success as GoodsCategoryBean).categories.map { it.name }
    }

    @Test
    fun addListRenameCategories() {
        send("/goods/category/add", GoodsCategorySingleDataBean::class.java, "name", "Pantry")
        val drinks = send("/goods/category/add", GoodsCategorySingleDataBean::class.java, "name", "Drinks")
            .success as GoodsCategorySingleDataBean
        // The listed names follow the order in which the categories were added.
        assertEquals(listOf("Pantry", "Drinks"), categoryNames())

        val rename = send("/goods/category/rename", BaseResp::class.java, "id", drinks.id, "name", "Fridge")
        assertNotNull(rename.success)
        assertEquals(listOf("Pantry", "Fridge"), categoryNames())
    }

    @Test
    fun errorAnswerAndExpiredLogin() {
        // A failing answer reaches the failure branch with the server's code and message.
        val failed = send("/goods/category/rename", BaseResp::class.java, "id", 999, "name", "Nowhere")
        assertNull(failed.success)
        // Id 999 was never created, so the rename fails and onErrorCode receives -1.
        assertEquals(-1, failed.errorCode)
        assertTrue(failed.error!!.isNotEmpty())

        // Sign in with the code the server kept, then end the session on the server.
        send("/user/code/send", BaseResp::class.java, "phone", "5550100")
        // lastCode reads the code the server stored for this phone during the send call above, so
        // these two requests must run in this order.
        val user = send("/user/login", UserInfoBean::class.java, "phone", "5550100", "code", backend.server.lastCode("5550100"))
            .success as UserInfoBean
        // Saved credentials make later requests act as this user, so the logout and the list
        // request below apply to this session.
        saveUserCredentials(RuntimeEnvironment.getApplication(), user.userLoginHash, user.userLoginSign)
        assertNotNull(send("/user/logout", BaseResp::class.java).success)

        val listener = ExpiryListener()
        EventBus.getDefault().register(listener)
        try {
            val expired = send("/goods/category", GoodsCategoryBean::class.java)
            assertNull(expired.success)
            // The count is exactly one because the listener is registered only around this
            // request.
            assertEquals(1, listener.events)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }
}
