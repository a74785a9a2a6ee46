package com.telbevo.remember.user

import com.telbevo.remember.freshInstall
import com.telbevo.remember.TestSupport.waitUntil
import android.os.Bundle
import android.os.Looper
import app.common.Limits
import app.util2.saveToPreferences
import app.util2.saveUserCredentials
import backend.BackendServer
import com.telbevo.remember.R
import com.telbevo.remember.databinding.PurchaseTypeDialogBinding
import com.telbevo.remember.databinding.QrcodePurchaseDialogBinding
import com.telbevo.remember.databinding.VipMembershipDialogBinding
import com.telbevo.remember.ui.adapter.SPMemberGoodsAdapter
import java.time.Duration
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
import ui.dialog.QrCodeDialog
import ui.dialog.TipsDialog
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

    @Test
    fun payTypesLeaveMembershipOffUntilTheTestMarksTheOrderPaid() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = MemberRechargeFragment()
        BaseActivity.attachFragment(main, screen)
        val off = main.getString(R.string.ad)
        val on = main.getString(R.string.disable_ad)
        val shown = { screen.view?.let { screen.binding.nameText.text.toString() } }
        val plan = { (screen.view?.let { screen.binding.historyList.adapter } as? SPMemberGoodsAdapter)?.selectedBean }
        waitUntil { plan() != null && shown() == off }
        assertEquals(off, shown())
        if (!screen.agreedToMembership) screen.binding.backButton.performClick()

        // Each pay type (Alipay; WeChat, which without the WeChat app is the QR code) creates an order and pays nothing.
        for (alipay in listOf(true, false)) {
            val before = server.lastOrderId()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            screen.binding.cardView.performClick()
            waitUntil { (ShadowDialog.getLatestDialog() as? PaymentDialog)?.isShowing == true }
            val choose = (ShadowDialog.getLatestDialog() as PaymentDialog).binding as PurchaseTypeDialogBinding
            (if (alipay) choose.firstOptionLayout else choose.thirdOptionLayout).performClick()
            choose.titleText.performClick()
            waitUntil { server.lastOrderId() != before && screen.getLoadingDialog(null)?.dialog?.isShowing != true }
            assertTrue(server.lastOrderId() != before)
            screen.binding.nameText.text = ""
            screen.loadRechargeList()
            waitUntil { shown() != "" }
            assertEquals(off, shown())
        }
        val qr = ShadowDialog.getLatestDialog() as? QrCodeDialog
        assertTrue("no QR code dialog", qr?.isShowing == true)
        // Its Contact us shows the contact dialog.
        (qr!!.binding as QrcodePurchaseDialogBinding).amountText.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is TipsDialog }
        assertTrue("no contact dialog", (ShadowDialog.getLatestDialog() as? TipsDialog)?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()

        // Once the test marks the order paid, "I have paid" turns the screen to membership on.
        server.markOrderPaid(server.lastOrderId()!!)
        (qr.binding as QrcodePurchaseDialogBinding).titleText.performClick()
        waitUntil { shown() == on }
        assertEquals(on, shown())
    }
}
