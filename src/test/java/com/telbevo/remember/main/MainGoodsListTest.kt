package com.telbevo.remember.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feedback.DisplayGoodsInfo
import app.feedback.DisplayGoodsInfoData
import com.telbevo.remember.R
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import com.telbevo.remember.TestSupport.waitUntil
import com.telbevo.remember.data.SortType
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.MainFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The goods list of the main screen against the backend stand-in: tabs per category, the sort and filter panels, batch
 * delete of a goods selection, and the Items tab's item selection with its batch bar.
 */
@RunWith(RobolectricTestRunner::class)
class MainGoodsListTest {
    @get:Rule
    val backend = Backend()
    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private val day = 86_400_000L

    private fun post(path: String, vararg fields: Pair<String, Any>) = backend.post(path, *fields)

    private lateinit var fragment: MainFragment
    private val binding get() = fragment.binding as MainFragmentBinding
    private val adapter get() = binding.recyclerView.adapter as DisplayGoodsAdapter
    private fun rows(): List<DisplayGoodsInfoData> = adapter.items.map { (it as DisplayGoodsInfo).info }
    private fun names() = rows().map { it.name }

    /** The main screen as the app opens it once signed in. */
    private fun openMain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = TestSupport.fragment(main, MainFragment::class.java, 15000, visible = true)
    }

    /** A view of the sort or filter panel. */
    private fun <T : View> panel(id: Int): T = binding.frameLayout.findViewById<T>(id)!!

    /** The shown row whose display data (goods or item id) has [id]. */
    private fun row(id: Long): View {
        val list = binding.recyclerView as RecyclerView
        // For an id not shown, indexOfFirst gives -1; no holder exists there, so the wait fails.
        val index = adapter.items.indexOfFirst { (it as DisplayGoodsInfo).info.id == id }
        return TestSupport.waitFor("row $id") { list.findViewHolderForAdapterPosition(index)?.itemView }
    }

    @Test
    fun goodsUnderTheirTabsSortedAndFiltered() {
        backend.signIn("13800000001")
        val fridge = post("/goods/category/add", "name" to "Fridge").getLong("id")
        val pantry = post("/goods/category/add", "name" to "Pantry").getLong("id")
        val now = System.currentTimeMillis()
        // Apple: created first, 3 left, expires in ten days, updated last; Bread: 1 left, expired yesterday.
        val apple = post("/goods/add", "name" to "Apple", "categoryId" to fridge, "count" to 3, "date_of_expired" to now + 10 * day).getLong("id")
        post("/goods/add", "name" to "Bread", "categoryId" to pantry, "count" to 1, "date_of_expired" to now - day)
        // Timestamps are in milliseconds; the pause makes Apple's update time later than Bread's
        // creation.
        Thread.sleep(5)
        // Only the update time changes; it gives UPDATE_TIME an order different from CREATE_TIME.
        post("/goods/update", "goods_id" to apple, "name" to "Apple")
        openMain()

        // All goods, oldest first (the default sort, CREATE_TIME); one tab per category after "All".
        waitUntil("both goods and the tabs") { names() == listOf("Apple", "Bread") && binding.tabLayout1.tabCount == 3 }
        assertEquals("Fridge", binding.tabLayout1.getTabAt(1)!!.text)
        assertEquals("Pantry", binding.tabLayout1.getTabAt(2)!!.text)
        binding.tabLayout1.getTabAt(1)!!.select()
        waitUntil("Fridge's goods") { names() == listOf("Apple") }
        binding.tabLayout1.getTabAt(2)!!.select()
        waitUntil("Pantry's goods") { names() == listOf("Bread") }
        binding.tabLayout1.getTabAt(0)!!.select()
        waitUntil("all goods") { adapter.items.size == 2 }

        // Each sort option, tapped, is the one highlighted and orders the list by its sort; a second tap descends.
        binding.imageView14.performClick()
        val ab = listOf("Apple", "Bread")
        val ba = listOf("Bread", "Apple")
        val labels = listOf(R.id.sort_name_label, R.id.sort_date_label, R.id.sort_price_label, R.id.sort_other_label, R.id.sort_count_label)
        // The sort each option picks comes from these triples, not from the ids' names.
        listOf(
            Triple(R.id.sort_date_layout to R.id.sort_date_label, SortType.EXPIRED_TIME, ba),
            Triple(R.id.sort_price_layout to R.id.sort_price_label, SortType.NAME, ab),
            Triple(R.id.sort_other_layout to R.id.sort_other_label, SortType.UPDATE_TIME, ba),
            Triple(R.id.sort_name_layout to R.id.sort_name_label, SortType.CREATE_TIME, ab),
            Triple(R.id.sort_count_layout to R.id.sort_count_label, SortType.REMAINING_STOCK, ba),
            Triple(R.id.sort_count_layout to R.id.sort_count_label, SortType.REMAINING_STOCK_DESC, ab),
        ).forEach { (option, sort, order) ->
            panel<View>(option.first).performClick()
            waitUntil("$sort's order") { names() == order }
            assertEquals(sort, fragment.sortType)
            // Exactly one label may carry the highlight colour: the tapped option's.
            assertEquals(listOf(option.second), labels.filter { panel<TextView>(it).currentTextColor == -8492844 })
        }

        // Filter options change the listed goods: expired only, then not expired only, then all again.
        binding.imageView13.performClick()
        // The first done shows only expired goods; after reset, done shows only goods not expired,
        // so this sequence matters.
        panel<View>(R.id.doneView).performClick()
        waitUntil("expired goods only") { names() == listOf("Bread") }
        panel<View>(R.id.resetView).performClick()
        panel<View>(R.id.doneView).performClick()
        waitUntil("goods not expired only") { names() == listOf("Apple") }
        panel<View>(R.id.allView).performClick()
        waitUntil("all goods again") { names() == ab }

        // A long press selects Apple; the batch "more" popup deletes it after the dialog's confirm.
        row(apple).performLongClick()
        binding.imageView7.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.left)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmText)!!.performClick()
        val stored = { post("/goods/list", "page" to 1).getJSONArray("list").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } } }
        // The row and the stored list must both lose Apple.
        waitUntil("Apple deleted") { names() == listOf("Bread") && stored() == listOf("Bread") }
    }

    @Test
    fun itemsTabSelectsItemsAndItsBarChangesThem() {
        backend.signIn("13800000002")
        val eggs = post("/goods/add", "name" to "Eggs", "count" to 6).getLong("id")
        val tea = post("/goods/add", "name" to "Tea", "count" to 2).getLong("id")
        // optJSONObject returns null once the goods has no item, which is how removal is seen.
        val item = { goods: Long -> post("/goods/items", "goods_id" to goods).getJSONArray("list").optJSONObject(0) }
        val eggsItem = item(eggs).getLong("id")
        val teaItem = item(tea).getLong("id")
        openMain()
        waitUntil("the goods rows") { adapter.items.size == 2 }
        // Tab 1 of the second tab row lists items, whose ids differ from goods ids.
        binding.tabLayout2.getTabAt(1)!!.select()
        waitUntil("the item rows") { rows().map { it.id }.toSet() == setOf(eggsItem, teaItem) }

        // Long press and tap select items (item ids); the item bar shows, not the goods bar.
        fun select(vararg ids: Long) {
            // The first long press enters select mode; each later tap adds a row.
            ids.forEachIndexed { i, id -> if (i == 0) row(id).performLongClick() else row(id).performClick() }
            // Selection is keyed by item id.
            assertEquals(ids.toSet(), fragment.selectedItems.keys)
            // The item bar (view3, imageView12) shows, while the goods bar's imageView4 is hidden.
            assertTrue(binding.view3.isShown && binding.imageView12.isShown)
            assertFalse(binding.imageView4.isShown)
        }
        // The bar button's dialog, confirmed; then each goods' item at the stand-in (null: gone) and its row agree with [check].
        fun confirm(button: View, what: String, check: (Long, JSONObject?, DisplayGoodsInfoData?) -> Boolean) {
            button.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.button_confirm),
                dialog.findViewById<TextView>(R.id.confirmText)!!.text.toString())
            dialog.findViewById<View>(R.id.confirmText)!!.performClick()
            // Every goods is checked after each action, so an item not selected must stay
            // unchanged.
            waitUntil(what) { listOf(eggs to eggsItem, tea to teaItem).all { (g, i) -> check(g, item(g), rows().firstOrNull { it.id == i }) } }
        }
        // The stored item is read only when a row exists; the row's counts must equal the stored
        // ones.
        fun counts(s: JSONObject?, r: DisplayGoodsInfoData?) = r != null && r.count == s!!.getInt("count") && r.usedCount == s.getInt("usedCount")

        select(eggsItem, teaItem)
        // Adding one: Eggs 6 → 7 and Tea 2 → 3.
        confirm(binding.view3, "add one: one more of each") { g, s, r -> counts(s, r) && s!!.getInt("count") == (if (g == eggs) 7 else 3) }
        select(eggsItem)
        // Using one: Eggs 7 → 6 while Tea stays at 3.
        confirm(binding.imageView10, "use one: one off Eggs") { g, s, r -> counts(s, r) && s!!.getInt("count") == (if (g == eggs) 6 else 3) }
        select(teaItem)
        // Used up: Tea's used count becomes its full 3, and Eggs' stays 0.
        confirm(binding.imageView11, "used up: Tea") { g, s, r -> counts(s, r) && s!!.getInt("usedCount") == (if (g == eggs) 0 else 3) }
        select(teaItem)
        // Tea's item must be gone both from the backend and from the list.
        confirm(binding.imageView12, "remove: Tea's item") { g, s, r -> if (g == eggs) counts(s, r) else s == null && r == null }
        assertEquals("Deleted", TestSupport.toastText())
        assertEquals(listOf(eggsItem), rows().map { it.id })
    }
}
