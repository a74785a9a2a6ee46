package com.telbevo.remember.user

import com.telbevo.remember.freshInstall
import android.os.Bundle
import android.os.Looper
import app.common.Limits
import app.util2.saveToPreferences
import app.util2.saveUserCredentials
import backend.BackendServer
import com.telbevo.remember.databinding.VipMembershipDialogBinding
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.dialog.PaymentDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A free user whose goods already holds the most items is asked to become a member instead of adding one. */
@RunWith(RobolectricTestRunner::class)
class MemberLimitTest {
    private lateinit var server: BackendServer
    private var hash = ""
    private var sign = ""

    @Before
    fun setUp() {
        freshInstall()
        server = BackendServer.start(0)
        System.setProperty("remember.backend", server.baseUrl())
        val phone = "13800000029"
        post("/user/code/send", "phone" to phone)
        val login = post("/user/login", "phone" to phone, "code" to server.lastCode(phone))
        hash = login.getString("userLoginHash")
        sign = login.getString("userLoginSign")
        val app = RuntimeEnvironment.getApplication()
        saveToPreferences(app, "privacy_auth", true)
        saveUserCredentials(app, hash, sign)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("remember.backend")
    }

    private fun post(path: String, vararg fields: Pair<String, Any>): JSONObject {
        val all = fields.toList() + if (hash.isEmpty()) emptyList() else listOf("h" to hash, "s" to sign)
        val body = all.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun freeUserPastItemLimitIsAskedToBecomeMember() {
        val goodsId = post("/goods/add", "name" to "Rice", "count" to 1).getLong("id")
        repeat(Limits.MAX_ITEMS - 1) { post("/goods/item/add", "goodsId" to goodsId) }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val detail = GoodsDetailFragment().apply { arguments = Bundle().apply { putLong("goodsId", goodsId) } }
        BaseActivity.attachFragment(main, detail)
        val items = { (detail.view?.let { detail.binding.reviewList.adapter } as? GoodsDetailItemAdapter)?.items?.size }
        waitUntil { items() == Limits.MAX_ITEMS }
        assertTrue("items shown: ${items()}", items() == Limits.MAX_ITEMS)

        // The add button of a free user at the limit opens the membership dialog, not the add screen.
        detail.binding.titleText.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is PaymentDialog }
        val dialog = ShadowDialog.getLatestDialog() as? PaymentDialog
        assertTrue("no membership dialog", dialog?.isShowing == true)
        assertFalse(main.supportFragmentManager.fragments.any { it is AddGoodsItemsFragment })

        // The dialog leads to the membership screen.
        (dialog!!.binding as VipMembershipDialogBinding).dialogContentLayout.performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is MemberRechargeFragment } }
        assertTrue(main.supportFragmentManager.fragments.any { it is MemberRechargeFragment })
    }
}
