package com.telbevo.remember.main

import androidx.recyclerview.widget.RecyclerView
import app.feedback.DisplayGoodsInfo
import app.util2.saveToPreferences
import backend.BackendServer
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import com.telbevo.remember.TestSupport.waitUntil
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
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
    @get:Rule
    val backend = Backend()
    private val server: BackendServer get() = backend.server
    private var hash by backend::hash
    private var sign by backend::sign

    private fun post(path: String, vararg fields: Pair<String, Any>) = backend.post(path, *fields)

    private fun names(adapter: DisplayGoodsAdapter): List<String> = adapter.items.map { (it as DisplayGoodsInfo).info.name }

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
        val fragment: MainFragment = TestSupport.fragment(main, MainFragment::class.java, 15000, visible = true)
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
        TestSupport.idle(300)
        val sortPanel = binding.frameLayout.findViewById<android.view.View>(com.telbevo.remember.R.id.sort_price_layout)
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
