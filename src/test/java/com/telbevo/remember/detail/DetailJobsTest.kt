/*
 * Drives the goods and item detail screens, the history screen and the shopping list against the
 * Backend rule, signed in before each test. Data is seeded with backend posts and screens are
 * opened through TestSupport. Each tap is followed by a wait on both the screen's state and what
 * the backend then returns, read through helpers such as stored. Confirmations go through the last
 * TipsDialog, reached by tips(), and rows not on screen are scrolled to by row() while it waits.
 */
package com.telbevo.remember.detail

import com.telbevo.remember.Backend
import com.telbevo.remember.R
import com.telbevo.remember.TestSupport.advance
import com.telbevo.remember.TestSupport.fragment
import com.telbevo.remember.TestSupport.idle
import com.telbevo.remember.TestSupport.open
import com.telbevo.remember.TestSupport.toastText
import com.telbevo.remember.TestSupport.waitFor
import com.telbevo.remember.TestSupport.waitUntil
import org.junit.Rule
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.popup.GoodsMorePopup
import com.telbevo.remember.databinding.GoodsDetailMorePopupBinding
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.databinding.TipsDialogBinding
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import ui.dialog.TipsDialog
import app.ui.handlers.ShoppingListDeleteClickListener
import com.telbevo.remember.net.data.GoodsItemData
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.adapter.HistoryAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.ShoppingListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The goods and item detail jobs, history and the shopping list through their screens against the backend stand-in (search: SearchTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class DetailJobsTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        backend.signIn("13800000009")
    }

    /** The tips dialog shown last, with the views of its heading and its two buttons. */
    private fun tips() = (ShadowDialog.getLatestDialog() as TipsDialog).binding as TipsDialogBinding

    /** The goods detail's item row at [position], scrolled to as a user would. */
    private fun row(list: RecyclerView, position: Int) = waitFor("item row $position") {
        // When the holder is missing, it scrolls and returns null, so waitFor tries again after
        // the scroll.
        list.findViewHolderForAdapterPosition(position) ?: null.also { list.scrollToPosition(position) }
    }.itemView

    /** The stand-in's items of [goodsId]: id to used count. */
    private fun stored(goodsId: Long) = backend.post("/goods/items", "goods_id" to goodsId).getJSONArray("list")
        .let { a -> (0 until a.length()).associate { a.getJSONObject(it).getLong("id") to a.getJSONObject(it).getInt("usedCount") } }

    @Test
    fun itemsOpenUseStockDeleteAndHistory() {
        // Creates Milk with two in stock and a fixed production time in milliseconds.
        val goodsId = backend.post("/goods/add", "name" to "Milk", "count" to 2, "date_of_manufacture" to 1700000000000L).getLong("id")
        val itemId = backend.post("/goods/items", "goods_id" to goodsId).getJSONArray("list").getJSONObject(0).getLong("id")
        // Two updates of the first item, type 3 then type 2; the history must list them newest
        // first.
        backend.post("/goods/item/update", "goodsId" to goodsId, "itemId" to itemId, "type" to 3, "count" to 1)
        backend.post("/goods/item/update", "goodsId" to goodsId, "itemId" to itemId, "type" to 2, "count" to 3)
        // These updates leave exactly one open record.
        assertEquals(1, backend.post("/goods/item/open-record", "goodsId" to goodsId, "itemId" to itemId).getJSONArray("openRecord").length())

        // The history screen takes the goods id and the detail JSON as a string.
        val history = open(HistoryActionFragment(), Bundle().apply {
            putLong("goods_id", goodsId)
            putString("goods_detail", backend.post("/goods/detail", "goods_id" to goodsId).toString())
        })
        // Elvis binds tighter than >=, so a missing adapter counts as size 0 and the wait keeps
        // going.
        waitUntil { (history.binding.historyList.adapter as? HistoryAdapter)?.historyData?.size ?: 0 >= 3 }
        // Sorted newest first, so [2, 3] means the type 2 update is the later one.
        val actions = (history.binding.historyList.adapter as HistoryAdapter).historyData.sortedByDescending { it.actionTime }.map { it.action }
        assertEquals(listOf(2, 3), actions.take(2))
        // The first tap on a filter option filters: "opened" leaves a year row, the one open record and the footer.
        history.binding.filterImage.performClick()
        history.binding.filterLayout.fourthOptionText.performClick()
        assertEquals(3, history.binding.historyList.adapter!!.itemCount)

        // The item's row opens its record; its delete goes back to the goods, whose list empties, with no error.
        val detail = open(GoodsDetailFragment(), Bundle().apply { putLong("goodsId", goodsId) })
        val itemRow = row(detail.binding.reviewList, 0)
        assertEquals(1, detail.binding.reviewList.adapter?.itemCount)
        // The stock left (5, one of them opened) reads as such.
        assertEquals("In stock 5 pcs", detail.binding.tagText.text.toString())
        itemRow.performClick()
        val item = fragment(detail.requireActivity(), ItemDetailFragment::class.java)
        // The tap waits for a click listener, since performClick does nothing without one.
        waitUntil("the delete button") { item.binding.shareImage.hasOnClickListeners() }
        item.binding.shareImage.performClick()
        tips().confirmText.performClick()
        // All three must hold: no items on the server, the item screen removed and the goods list
        // empty.
        waitUntil("the item deleted") { stored(goodsId).isEmpty() && !item.isAdded && detail.binding.reviewList.adapter?.itemCount == 0 }
        idle(300)
        // No toast was shown after the delete.
        assertNull(toastText())
    }

    /** An item with neither a production nor an expiry date, of goods whose barcode is no EAN-13, still shows its detail. */
    @Test
    fun itemDetailWithoutDatesOrAnEanBarcode() {
        // ABC-1 is not an EAN-13 code.
        val goodsId = backend.post("/goods/add", "name" to "Rice", "count" to 1, "barcode" to "ABC-1").getLong("id")
        val detail = open(GoodsDetailFragment(), Bundle().apply { putLong("goodsId", goodsId) })
        row(detail.binding.reviewList, 0).performClick()
        val item = fragment(detail.requireActivity(), ItemDetailFragment::class.java)
        // The first child of photoLayout is taken as the expiry row.
        val expiryRow = waitFor("the expiry row") { item.binding.photoLayout.getChildAt(0) }
        assertEquals("", expiryRow.findViewById<TextView>(R.id.lrItemLayoutTextView1)!!.text.toString())
        // favoriteCountText becomes visible in the no-barcode state.
        waitUntil("the no-barcode state") { item.binding.favoriteCountText.visibility == View.VISIBLE }
    }

    @Test
    fun goodsWithoutPhotosIsDeletedFromTheList() {
        val goodsId = backend.post("/goods/add", "name" to "Salt", "count" to 1).getLong("id")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits up to 15000 ms for the main fragment to be visible.
        val list = (fragment(main, MainFragment::class.java, 15000, visible = true).binding as MainFragmentBinding).recyclerView as RecyclerView
        waitFor("the Salt row") { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val detail = fragment(main, GoodsDetailFragment::class.java)
        assertEquals(goodsId, detail.goodsId)
        // stockText is this screen's delete button, tapped only once it has a listener.
        waitUntil("the delete button") { detail.binding.stockText.hasOnClickListeners() }
        detail.binding.stockText.performClick()
        tips().confirmText.performClick()
        // The list's adapter must be empty and the detail screen gone.
        waitUntil("the goods deleted") { (list.adapter as DisplayGoodsAdapter).items.isEmpty() && !detail.isAdded }
        assertEquals(0, backend.post("/goods/list", "page" to 1).getJSONArray("list").length())
    }

    @Test
    fun batchUsedAndBatchDeleteActOnTheSelectedItems() {
        // One item from the add and two more below make the three rows that selectTwo waits for.
        val goodsId = backend.post("/goods/add", "name" to "Tea", "count" to 2).getLong("id")
        repeat(2) { backend.post("/goods/item/add", "goodsId" to goodsId, "count" to 2) }
        val detail = open(GoodsDetailFragment(), Bundle().apply { putLong("goodsId", goodsId) })
        val list = detail.binding.reviewList
        // Lambdas, so each read sees the adapter as it is at that moment.
        val adapter = { list.adapter as GoodsDetailItemAdapter }
        val ids = { adapter().items.map { (it as GoodsItemData).id } }
        // A long press selects the first row; a tap adds the second.
        val selectTwo = {
            waitUntil("three rows") { (list.adapter as? GoodsDetailItemAdapter)?.itemCount == 3 }
            row(list, 0).performLongClick()
            row(list, 1).performClick()
            assertEquals(ids().take(2), adapter().selectedIds)
            ids()
        }

        // Batch used: the left button only closes, the right one marks the two selected used up; the third stays.
        val (a, b, c) = selectTwo()
        detail.binding.favoriteButton.performClick()
        // messageText carries the cancel label and confirmText the confirm one, so the dialog
        // shows these two buttons.
        assertEquals(detail.getString(R.string.button_cancel), tips().messageText.text.toString())
        assertEquals(detail.getString(R.string.button_confirm), tips().confirmText.text.toString())
        tips().confirmText.performClick()
        // The two selected items end at 2 used and the third stays at 0.
        waitUntil("batch used") { adapter().items.map { (it as GoodsItemData).usedCount }.sorted() == listOf(0, 2, 2) }
        assertEquals(mapOf(a to 2, b to 2, c to 0), stored(goodsId))

        // Batch delete: "Delete 2 items?" deletes only the two selected.
        idle(300)
        advance(600)
        // Taken before the delete so the kept item's used count can be checked unchanged.
        val before = stored(goodsId)
        val (_, _, f) = selectTwo()
        detail.binding.detailButton.performClick()
        // The title, formatted with the count 2, appears in cancelText.
        assertEquals(detail.getString(R.string.delete_items_title_format).format(2), tips().cancelText.text.toString())
        tips().confirmText.performClick()
        waitUntil("batch delete") { ids() == listOf(f) }
        assertEquals(mapOf(f to before[f]), stored(goodsId))
    }

    @Test
    fun shoppingListAddTwoDeleteOne() {
        val a = backend.post("/goods/add", "name" to "Eggs", "count" to 1).getLong("id")
        val b = backend.post("/goods/add", "name" to "Flour", "count" to 1).getLong("id")
        for (id in listOf(a, b)) {
            val detail = open(GoodsDetailFragment(), Bundle().apply { putLong("goodsId", id) })
            waitUntil { detail.binding.reviewImage.hasOnClickListeners() }
            // The latest popup window as a GoodsMorePopup, or null for any other popup.
            val popup = { Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as? GoodsMorePopup }
            // The shopping-list row names what a tap does: add, then (on the list) remove, then add again.
            for (on in listOf(false, true, false)) {
                // Kept so the wait accepts only a popup shown after this tap.
                val before = popup()
                advance(600)
                detail.binding.reviewImage.performClick()
                waitUntil { popup() !== before && popup()?.goodsId == id }
                val row = GoodsDetailMorePopupBinding.bind(popup()!!.contentView)
                // The label shows pop_sl_in while the goods is on the list and pop_sl_not_in while
                // it isn't.
                assertEquals(detail.getString(if (on) R.string.pop_sl_in else R.string.pop_sl_not_in), row.labelText.text.toString())
                row.bottomLayout.performClick()
                // Each tap flips membership on screen and on the server: off to on, on to off,
                // then off to on, so both goods end up on the list.
                waitUntil { detail.shoppingListExists == !on && backend.post("/shoppingList/check", "id" to id).getBoolean("bool") == !on }
            }
        }

        val list = open(ShoppingListFragment())
        val adapter = { list.binding.itemList.adapter as DisplayGoodsAdapter }
        // Loads the list directly rather than waiting for a screen event.
        list.loadPage()
        waitUntil { adapter().items.size == 2 }
        assertEquals(2, adapter().items.size)

        // Sets the selection directly: multi-select is turned on and a's id added, with no row
        // tapped.
        list.setMultiSelect(true)
        list.selectedGoods.add(a)
        // The delete listener is invoked directly with addButton as its view.
        ShoppingListDeleteClickListener(list).invoke(list.binding.addButton)
        waitUntil { !backend.post("/shoppingList/check", "id" to a).getBoolean("bool") }
        assertFalse(backend.post("/shoppingList/check", "id" to a).getBoolean("bool"))
        // Only a leaves the list; b stays, and one row remains.
        assertTrue(backend.post("/shoppingList/check", "id" to b).getBoolean("bool"))
        assertEquals(1, adapter().items.size)
    }
}
