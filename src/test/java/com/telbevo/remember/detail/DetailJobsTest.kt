package com.telbevo.remember.detail

import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport.open
import com.telbevo.remember.TestSupport.waitUntil
import org.junit.Rule
import android.os.Bundle
import app.popup.GoodsMorePopup
import com.telbevo.remember.databinding.GoodsDetailMorePopupBinding
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import app.ui.handlers.ShoppingListDeleteClickListener
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.adapter.HistoryAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import com.telbevo.remember.ui.fragment.ShoppingListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issues 9, 11 and 12 through their screens against the backend stand-in (search, issue 10: SearchTest). */
@RunWith(RobolectricTestRunner::class)
class DetailJobsTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        backend.signIn("13800000009")
    }

    @Test
    fun itemsOpenUseStockDeleteAndHistory() {
        val goodsId = backend.post("/goods/add", "name" to "Milk", "count" to 2, "date_of_manufacture" to 1700000000000L).getLong("id")
        val itemId = backend.post("/goods/items", "goods_id" to goodsId).getJSONArray("list").getJSONObject(0).getLong("id")
        backend.post("/goods/item/update", "goodsId" to goodsId, "itemId" to itemId, "type" to 3, "count" to 1)
        backend.post("/goods/item/update", "goodsId" to goodsId, "itemId" to itemId, "type" to 2, "count" to 3)
        assertEquals(1, backend.post("/goods/item/open-record", "goodsId" to goodsId, "itemId" to itemId).getJSONArray("openRecord").length())

        val detail = open(GoodsDetailFragment(), Bundle().apply { putLong("goodsId", goodsId) })
        waitUntil { detail.binding.reviewList.adapter?.itemCount == 1 }
        assertEquals(1, detail.binding.reviewList.adapter?.itemCount)

        val history = open(HistoryActionFragment(), Bundle().apply {
            putLong("goods_id", goodsId)
            putString("goods_detail", backend.post("/goods/detail", "goods_id" to goodsId).toString())
        })
        waitUntil { (history.binding.historyList.adapter as? HistoryAdapter)?.historyData?.size ?: 0 >= 3 }
        val actions = (history.binding.historyList.adapter as HistoryAdapter).historyData.sortedByDescending { it.actionTime }.map { it.action }
        assertEquals(listOf(2, 3), actions.take(2))

        backend.post("/goods/item/delete", "goodsId" to goodsId, "itemId" to itemId)
        assertEquals(0, backend.post("/goods/items", "goods_id" to goodsId).getJSONArray("list").length())
    }

    @Test
    fun shoppingListAddTwoDeleteOne() {
        val a = backend.post("/goods/add", "name" to "Eggs", "count" to 1).getLong("id")
        val b = backend.post("/goods/add", "name" to "Flour", "count" to 1).getLong("id")
        for (id in listOf(a, b)) {
            val detail = open(GoodsDetailFragment(), Bundle().apply { putLong("goodsId", id) })
            waitUntil { detail.binding.reviewImage.hasOnClickListeners() }
            detail.binding.reviewImage.performClick()
            val popup = { Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as? GoodsMorePopup }
            waitUntil { popup()?.goodsId == id }
            GoodsDetailMorePopupBinding.bind(popup()!!.contentView).bottomLayout.performClick()
            waitUntil { backend.post("/shoppingList/check", "id" to id).getBoolean("bool") }
        }

        val list = open(ShoppingListFragment())
        val adapter = { list.binding.itemList.adapter as DisplayGoodsAdapter }
        list.loadPage()
        waitUntil { adapter().items.size == 2 }
        assertEquals(2, adapter().items.size)

        list.setMultiSelect(true)
        list.selectedGoods.add(a)
        ShoppingListDeleteClickListener(list).invoke(list.binding.addButton)
        waitUntil { !backend.post("/shoppingList/check", "id" to a).getBoolean("bool") }
        assertFalse(backend.post("/shoppingList/check", "id" to a).getBoolean("bool"))
        assertTrue(backend.post("/shoppingList/check", "id" to b).getBoolean("bool"))
        assertEquals(1, adapter().items.size)
    }
}
