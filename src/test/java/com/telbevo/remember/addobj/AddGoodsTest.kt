package com.telbevo.remember.addobj

import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import org.junit.Rule
import android.view.View
import com.telbevo.remember.R
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Adding a goods from the add button, and editing it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddGoodsTest {
    @get:Rule
    val backend = Backend(fresh = false)

    @Test
    fun addThenEdit() {
        // the app's screens wait on coroutine delays: the waits here move the paused clock on
        // the goods list loads only for a signed-in user (MainFragment.loadLegacyGoods)
        backend.signIn("13800000002")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.advance(500)
        main.getBinding().logoView.performClick()
        val add = TestSupport.fragment(main, AddObjFragment::class.java, advance = true)
        TestSupport.advance(500)

        // an empty name is refused with the form's message
        add.binding.deleteHint.performClick()
        TestSupport.advance(400)
        assertEquals(main.getString(R.string.add_obj_53), TestSupport.toastText())

        val categoryId = Regex("\"id\":(\\d+)").find(backend.postForm("/goods/category/add", "name=Food"))!!.groupValues[1].toLong()
        add.binding.codeInput.setText("Oat milk")
        add.category = GoodsCategoryData("Food", categoryId)
        TestSupport.waitFor("the unit choices", advance = true) { add.binding.typeSelector.findViewWithTag<View>("box") }.performClick()
        add.binding.priceInput.setText("2030.01.31")
        add.binding.deleteHint.performClick()
        TestSupport.waitUntil("Oat milk stored", advance = true) { backend.postForm("/search/goods", "content=Oat").contains("Oat milk") }
        val listed = backend.postForm("/search/goods", "content=Oat")
        assertTrue(listed, listed.contains("\"unit\":\"box\"") && listed.contains("\"categoryId\":$categoryId"))
        // the goods list hears of the new goods and shows it
        TestSupport.waitUntil("Oat milk listed", advance = true) { TestSupport.texts(main.window.decorView).any { it.contains("Oat milk") } }

        // editing from the goods detail: the form shows the goods' unit and reminder, and a new name keeps both
        val goodsId = Regex("\"id\":(\\d+)").find(listed)!!.groupValues[1].toLong()
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, "Oat milk", View.FIND_VIEWS_WITH_TEXT)
        generateSequence(found.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val detail = TestSupport.fragment(main, GoodsDetailFragment::class.java, advance = true)
        TestSupport.waitUntil("the edit button", advance = true) { detail.binding.buyImage.hasOnClickListeners() }
        detail.binding.buyImage.performClick()
        val edit = TestSupport.waitFor("the edit form", advance = true) {
            main.supportFragmentManager.fragments.filterIsInstance<AddObjFragment>().firstOrNull { it.isEditMode && it.view != null }
        }
        TestSupport.waitUntil("the goods in the form", advance = true) { edit.binding.codeInput.text.toString() == "Oat milk" }
        TestSupport.advance(500)
        assertEquals("box", edit.binding.typeSelector.currentSelectedItemText)
        assertEquals("Default", edit.binding.imageLabel.text.toString())
        edit.binding.codeInput.setText("Oat drink")
        edit.binding.deleteHint.performClick()
        TestSupport.waitUntil("the new name stored", advance = true) { backend.postForm("/goods/detail", "goods_id=$goodsId").contains("Oat drink") }
        val stored = backend.post("/goods/detail", "goods_id" to goodsId)
        assertEquals("box", stored.getString("unit"))
        assertEquals(stored.getLong("notificationId"), backend.post("/notification/list").getJSONArray("list").getJSONObject(0).getLong("id"))
    }
}
