package com.telbevo.remember.addobj

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.animation.SelectTypeItem
import backend.BackendServer
import com.telbevo.remember.R
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import app.util2.saveToPreferences
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** Adding a goods from the add button, and editing it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddGoodsTest {
    private lateinit var server: BackendServer
    private var credentials = ""

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("remember.backend", server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("remember.backend")
    }

    @Test
    fun addThenEdit() {
        // the goods list loads only for a signed-in user (MainFragment.loadLegacyGoods)
        val phone = "13800000002"
        post("/user/code/send", "phone=$phone")
        val login = post("/user/login", "phone=$phone&code=" + server.lastCode(phone))
        val hash = Regex("\"userLoginHash\":\"([^\"]+)\"").find(login)!!.groupValues[1]
        val sign = Regex("\"userLoginSign\":\"([^\"]+)\"").find(login)!!.groupValues[1]
        credentials = "&h=" + URLEncoder.encode(hash, "UTF-8") + "&s=" + URLEncoder.encode(sign, "UTF-8")
        val app = RuntimeEnvironment.getApplication()
        saveToPreferences(app, "privacy_auth", true)
        saveToPreferences(app, "h", hash)
        saveToPreferences(app, "s", sign)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        main.getBinding().logoView.performClick()
        val add = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AddObjFragment>().firstOrNull() }
        idle(500)

        // an empty name is refused with the form's message
        add.binding.deleteHint.performClick()
        idle(400)
        assertEquals(main.getString(R.string.add_obj_53), toastText())

        val categoryId = Regex("\"id\":(\\d+)").find(post("/goods/category/add", "name=Food"))!!.groupValues[1].toLong()
        add.binding.codeInput.setText("Oat milk")
        add.category = GoodsCategoryData("Food", categoryId)
        add.binding.typeSelector.listener!!.onSelectionChanged(SelectTypeItem("bottle", "bottle"))
        add.binding.priceInput.setText("2030.01.31")
        add.binding.deleteHint.performClick()
        waitFor { if (post("/search/goods", "content=Oat").contains("Oat milk")) true else null }
        val listed = post("/search/goods", "content=Oat")
        assertTrue(listed, listed.contains("\"unit\":\"bottle\"") && listed.contains("\"categoryId\":$categoryId"))
        // the goods list hears of the new goods and shows it
        waitFor { if (texts(main.window.decorView).any { it.contains("Oat milk") }) true else null }

        // editing changes the name in the stand-in
        val goodsId = Regex("\"id\":(\\d+)").find(listed)!!.groupValues[1].toLong()
        val edit = AddObjFragment()
        edit.arguments = Bundle().apply { putLong("editGoodsId", goodsId) }
        BaseActivity.attachFragment(main, edit)
        waitFor { if (edit.binding.codeInput.text.toString() == "Oat milk") true else null }
        edit.binding.codeInput.setText("Oat drink")
        edit.binding.deleteHint.performClick()
        waitFor { if (post("/goods/detail", "goods_id=$goodsId").contains("Oat drink")) true else null }
    }

    private fun post(path: String, form: String): String {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write((form + credentials).toByteArray()) }
        return connection.inputStream.use { String(it.readBytes()) }
    }

    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun <T> waitFor(millis: Long = 10000, find: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            find()?.let { return it }
            Thread.sleep(20)
        }
        return assertNotNull("timed out", find()).let { find()!! }
    }

    /** The app's toasts (ToastMessenger) carry their text in their own view's message TextView. */
    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}
