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
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import androidx.recyclerview.widget.RecyclerView
import app.feedback.DisplayGoodsInfo
import com.google.android.material.progressindicator.BaseProgressIndicator
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter

/** Adding a goods from the add button, and editing it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddGoodsTest {
    @get:Rule
    val backend = Backend(fresh = false)

    /** Taps the list row that shows [text], as a user opens a goods' detail. */
    private fun tapRowOf(main: MainActivity, text: String) {
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Climbs from the text to the first ancestor with a click listener, since the row takes
        // the tap; first() throws when no view shows the text.
        generateSequence(found.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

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
        // Tapping save with an empty name.
        assertEquals(main.getString(R.string.add_obj_53), TestSupport.toastText())

        // The category is made directly through the backend; its id is the first "id" in the
        // reply.
        val categoryId = Regex("\"id\":(\\d+)").find(backend.postForm("/goods/category/add", "name=Food"))!!.groupValues[1].toLong()
        add.binding.codeInput.setText("Oat milk")
        add.category = GoodsCategoryData("Food", categoryId)
        // The "box" unit chip exists only once the unit choices have loaded.
        TestSupport.waitFor("the unit choices", advance = true) { add.binding.typeSelector.findViewWithTag<View>("box") }.performClick()
        // tagInput takes the production date and priceInput the expiry date; they are read back
        // below as made and expires.
        add.binding.tagInput.setText("2025.01.01")
        add.binding.priceInput.setText("2030.01.31")
        add.binding.deleteHint.performClick()
        TestSupport.waitUntil("Oat milk stored", advance = true) { backend.postForm("/search/goods", "content=Oat").contains("Oat milk") }
        val listed = backend.postForm("/search/goods", "content=Oat")
        assertTrue(listed, listed.contains("\"unit\":\"box\"") && listed.contains("\"categoryId\":$categoryId"))
        // the goods list hears of the new goods and shows it
        TestSupport.waitUntil("Oat milk listed", advance = true) { TestSupport.texts(main.window.decorView).any { it.contains("Oat milk") } }

        // editing from the goods detail: the form shows the goods' unit and reminder, and a new name keeps both
        val goodsId = Regex("\"id\":(\\d+)").find(listed)!!.groupValues[1].toLong()
        tapRowOf(main, "Oat milk")
        val detail = TestSupport.fragment(main, GoodsDetailFragment::class.java, advance = true)
        // The edit button gets its listener once the detail has loaded.
        TestSupport.waitUntil("the edit button", advance = true) { detail.binding.buyImage.hasOnClickListeners() }
        detail.binding.buyImage.performClick()
        val edit = TestSupport.waitFor("the edit form", advance = true) {
            // The add form from before may still be held by the fragment manager; only an
            // edit-mode form with a view is taken.
            main.supportFragmentManager.fragments.filterIsInstance<AddObjFragment>().firstOrNull { it.isEditMode && it.view != null }
        }
        TestSupport.waitUntil("the goods in the form", advance = true) { edit.binding.codeInput.text.toString() == "Oat milk" }
        TestSupport.advance(500)
        assertEquals("box", edit.binding.typeSelector.currentSelectedItemText)
        assertEquals("Default", edit.binding.imageLabel.text.toString())
        edit.binding.codeInput.setText("Oat drink")
        edit.binding.deleteHint.performClick()
        TestSupport.waitUntil("the new name stored", advance = true) { backend.postForm("/goods/detail", "goods_id=$goodsId").contains("Oat drink") }
        TestSupport.waitUntil("the edit's toast", advance = true) { TestSupport.toastText() == "Saved" }
        val stored = backend.post("/goods/detail", "goods_id" to goodsId)
        assertEquals("box", stored.getString("unit"))
        // The goods still points at the one notification, so the rename kept the reminder.
        assertEquals(stored.getLong("notificationId"), backend.post("/notification/list").getJSONArray("list").getJSONObject(0).getLong("id"))

        // The list row that the edit refreshed counts its days and its progress from today, as a fresh load does.
        val list = (TestSupport.fragment(main, MainFragment::class.java).binding as MainFragmentBinding).recyclerView as RecyclerView
        // Reads the adapter afresh on each call; the one goods gives a single row.
        val row = { (list.adapter as DisplayGoodsAdapter).items.single() as DisplayGoodsInfo }
        TestSupport.waitUntil("the row refreshed", advance = true) { row().info.name == "Oat drink" }
        main.onBackPressed()
        TestSupport.advance(600)
        val made = LocalDate.of(2025, 1, 1)
        val expires = LocalDate.of(2030, 1, 31)
        assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), expires).toInt(), row().remainingDays)
        // Percent of the shelf life left, truncated: 2025.01.01 to 2030.01.31 is 1856 days, and
        // 500 days in gives 100 - 26 = 74.
        val left = 100 - 100 * ChronoUnit.DAYS.between(made, LocalDate.now()) / ChronoUnit.DAYS.between(made, expires)
        val shown = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<BaseProgressIndicator<*>>(R.id.progressIndicator)!!.progress
        // One point is allowed for rounding against the app's own sum.
        assertTrue("progress $shown, expected about $left", abs(shown - left) <= 1)
    }

    /**
     * An item added to a goods saved with an expiry date asks for its own date and keeps it; every item of a
     * goods with a shelf life (18 calendar months) expires at its production date plus the shelf life, in the add
     * form's hint, the list row, the add-item form's days-left hint and at the stand-in.
     */
    @Test
    fun itemsExpireOnTheirOwnDateOrAfterTheShelfLife() {
        backend.signIn("13800000003")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.advance(500)
        // Midnight of the date in the default time zone, as the stored dateOfExpired values are
        // compared.
        val day = { text: String -> SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).parse(text)!!.time }
        val daysLeft = { text: String -> main.getString(R.string.add_item_days_left, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(text.replace('.', '-')))) }
        val items = { goodsId: Long -> backend.post("/goods/items", "goods_id" to goodsId).getJSONArray("list").let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
        fun save(name: String, fill: (AddObjFragment) -> Unit): Long {
            main.getBinding().logoView.performClick()
            // Each save opens a new form; earlier ones may linger, so the last resumed one with a
            // view is taken.
            val add = TestSupport.waitFor("the add form", advance = true) { main.supportFragmentManager.fragments.filterIsInstance<AddObjFragment>().lastOrNull { it.isResumed && it.view != null } }
            TestSupport.advance(500)
            add.binding.codeInput.setText(name)
            fill(add)
            add.binding.deleteHint.performClick()
            // Done when the form has gone and the list shows the name.
            TestSupport.waitUntil("$name listed", advance = true) { !add.isAdded && TestSupport.texts(main.window.decorView).any { it.contains(name) } }
            return Regex("\"id\":(\\d+)").find(backend.postForm("/search/goods", "content=$name"))!!.groupValues[1].toLong()
        }
        /** "Add an item" on the goods' detail, opened from its row: [fill] fills the form, which is then saved. */
        fun addItem(name: String, goodsId: Long, fill: (AddGoodsItemsFragment) -> Unit) {
            tapRowOf(main, name)
            val detail = TestSupport.waitFor("the goods detail", advance = true) { main.supportFragmentManager.fragments.filterIsInstance<GoodsDetailFragment>().lastOrNull { it.goodsId == goodsId && it.view != null } }
            // Waits until the detail lists as many items as the backend holds, so the new item
            // below is counted from a loaded list.
            TestSupport.waitUntil("the goods' items", advance = true) { (detail.binding.reviewList.adapter as? GoodsDetailItemAdapter)?.itemCount == items(goodsId).size }
            detail.binding.titleText.performClick()
            val form = TestSupport.fragment(main, AddGoodsItemsFragment::class.java, advance = true)
            TestSupport.waitUntil("the goods in the item form", advance = true) { form.binding.statusLabel.text.toString() == name }
            val before = items(goodsId).size
            fill(form)
            form.binding.deleteHint.performClick()
            TestSupport.waitUntil("the item stored", advance = true) { items(goodsId).size == before + 1 }
            main.onBackPressed()
            TestSupport.advance(600)
        }

        // Saved with an expiry date: the item form asks for the item's own expiry date, and the stand-in keeps it.
        val cocoa = save("Cocoa powder") { it.binding.priceInput.setText("2029.09.09") }
        // A goods saved with an expiry date has no shelf life: expiredTime is -1.
        assertEquals(-1, backend.post("/goods/detail", "goods_id" to cocoa).getInt("expiredTime"))
        addItem("Cocoa powder", cocoa) { form ->
            assertEquals(View.VISIBLE, form.binding.tagLayout.visibility)
            // In the item form nameInput is the count, priceInput the production date and tagInput
            // the expiry date.
            form.binding.nameInput.setText("2")
            form.binding.priceInput.setText("2026.12.01")
            form.binding.tagInput.setText("2030.05.05")
            assertEquals(daysLeft("2030.05.05"), form.binding.tagHint.text.toString())
        }
        // The first item keeps the goods' date and the new one its own, in that order.
        assertEquals(listOf(day("2029.09.09"), day("2030.05.05")), items(cocoa).map { it.getLong("dateOfExpired") })

        // A shelf life of 18 calendar months from 2025.03.01: the first item expires 2026.09.01, as the form's hint said.
        val oat = save("Oat milk") { add ->
            add.binding.footerValue.performClick()
            TestSupport.advance(400)
            // Months as the shelf-life unit.
            add.binding.statusSelector.findViewWithTag<View>(Calendar.MONTH).performClick()
            add.binding.codeLabel.performClick()
            add.binding.tagInput.setText("2025.03.01")
            add.binding.priceInput.setText("18")
            // 2025.03.01 plus 18 months is 2026.09.01.
            assertEquals("2026.09.01", add.binding.tagHint.text.toString())
        }
        assertEquals(day("2026.09.01"), items(oat).single().getLong("dateOfExpired"))
        TestSupport.waitUntil("the row's expiry", advance = true) { TestSupport.texts(main.window.decorView).any { it.contains("Expires 2026.09.01") } }
        // An item made 2026.01.01 asks for no expiry date and expires 2027.07.01.
        addItem("Oat milk", oat) { form ->
            assertEquals(View.GONE, form.binding.tagLayout.visibility)
            form.binding.nameInput.setText("1")
            form.binding.priceInput.setText("2026.01.01")
            // 2026.01.01 plus 18 months is 2027.07.01.
            assertEquals(daysLeft("2027.07.01"), form.binding.tagHint.text.toString())
        }
        // Compared as a set: the order of the items is not checked here.
        assertEquals(setOf(day("2026.09.01"), day("2027.07.01")), items(oat).map { it.getLong("dateOfExpired") }.toSet())
    }
}
