package com.telbevo.remember.main

import com.telbevo.remember.freshInstall
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.feedback.DisplayGoodsInfo
import app.util2.saveToPreferences
import backend.BackendServer
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.start.StartRun
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.MainFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The goods list of the main screen against the backend stand-in: tabs per category, sorting, batch delete of a selection. */
@RunWith(RobolectricTestRunner::class)
class MainGoodsListTest {
    private lateinit var server: BackendServer
    private var hash = ""
    private var sign = ""

    @Before
    fun setUp() {
        freshInstall()
        server = BackendServer.start(0)
        System.setProperty("remember.backend", server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("remember.backend")
    }

    /** A form POST to the stand-in, signed in when the credentials are known. */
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

    private fun names(adapter: DisplayGoodsAdapter): List<String> = adapter.items.map { (it as DisplayGoodsInfo).info.name }

    /** Idles the main looper until [done] holds, at most 10 s. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun goodsUnderTheirTabsAndSortedByName() {
        val phone = "13800000001"
        post("/user/code/send", "phone" to phone)
        val login = post("/user/login", "phone" to phone, "code" to server.lastCode(phone))
        hash = login.getString("userLoginHash")
        sign = login.getString("userLoginSign")
        val fridge = post("/goods/category/add", "name" to "Fridge").getLong("id")
        val pantry = post("/goods/category/add", "name" to "Pantry").getLong("id")
        post("/goods/add", "name" to "Apple", "categoryId" to fridge, "count" to 1)
        post("/goods/add", "name" to "Bread", "categoryId" to pantry, "count" to 1)

        val app = RuntimeEnvironment.getApplication()
        saveToPreferences(app, "privacy_auth", true)
        saveToPreferences(app, "h", hash)
        saveToPreferences(app, "s", sign)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment: MainFragment = StartRun.waitForMainFragment(main, 15000)!!
        val binding = fragment.binding as MainFragmentBinding
        val adapter = (binding.recyclerView as RecyclerView).adapter as DisplayGoodsAdapter

        // All goods, newest first; one tab per category after "All".
        waitUntil { adapter.items.size == 2 && binding.tabLayout1.tabCount == 3 }
        assertEquals(listOf("Bread", "Apple"), names(adapter))
        assertEquals("Fridge", binding.tabLayout1.getTabAt(1)!!.text)
        assertEquals("Pantry", binding.tabLayout1.getTabAt(2)!!.text)

        binding.tabLayout1.getTabAt(1)!!.select()
        waitUntil { names(adapter) == listOf("Apple") }
        assertEquals(listOf("Apple"), names(adapter))
        binding.tabLayout1.getTabAt(2)!!.select()
        waitUntil { names(adapter) == listOf("Bread") }
        assertEquals(listOf("Bread"), names(adapter))
        binding.tabLayout1.getTabAt(0)!!.select()
        waitUntil { adapter.items.size == 2 }

        // Sorting by name from the sort panel reverses the order.
        binding.imageView14.performClick()
        StartRun.idle(300)
        val sortPanel = binding.frameLayout.findViewById<android.view.View>(com.telbevo.remember.R.id.sort_name_layout)
        assertNotNull(sortPanel)
        sortPanel!!.performClick()
        waitUntil { names(adapter) == listOf("Apple", "Bread") }
        assertEquals(listOf("Apple", "Bread"), names(adapter))

        // A long press selects Apple; the batch "more" popup deletes it after the dialog's confirm.
        val list = binding.recyclerView as RecyclerView
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        binding.imageView7.performClick()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<android.view.View>(com.telbevo.remember.R.id.left)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.telbevo.remember.R.id.confirmText)!!.performClick()
        val stored = { post("/goods/list", "page" to 1).getJSONArray("list").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } } }
        waitUntil { names(adapter) == listOf("Bread") && stored() == listOf("Bread") }
        assertEquals(listOf("Bread"), names(adapter))
        assertEquals(listOf("Bread"), stored())
    }
}
