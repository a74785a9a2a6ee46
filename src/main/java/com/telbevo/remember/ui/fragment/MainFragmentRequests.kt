/*
 * Wraps three ShopApi calls so that callers get plain Kotlin lists. Each wrapper passes an
 * AbstractDataHolder typed to the expected bean. On success, the wrapper maps the bean's list and
 * hands it to the callback. Goods and item rows take one timestamp per answer, so every row in a
 * page is measured against the same moment. Only onSuccess is overridden, so a callback runs only
 * for a successful answer.
 */
package com.telbevo.remember.ui.fragment

import app.api.ShopApi
import app.feedback.DisplayGoodsInfo
import app.openapi.base.AbstractDataHolder
import app.image2.RequestParams
import com.telbevo.remember.net.data.GoodsCategoryBean
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.net.data.GoodsData
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.GoodsListBean
import com.telbevo.remember.net.data.ItemDetailBean
import com.telbevo.remember.net.data.ItemListBean
import display.displayRow
import display.mapGoodsItem
import okhttp3.FormBody

// The goods list's requests in the form MainFragment calls them: each answer arrives as list rows.

private fun now(): Long = System.currentTimeMillis()

/** /goods/category: the categories for the tabs. */
fun ShopApi.queryAllCategory(callback: (List<GoodsCategoryData>) -> Unit) {
    listCategories(object : AbstractDataHolder<GoodsCategoryBean>(GoodsCategoryBean::class.java) {
        override fun onSuccess(baseResp: GoodsCategoryBean) {
            callback((baseResp).categories)
        }
    })
}

/**
 * Builds a row from the mapped item together with its openExpType and isNaturalTime values, timed
 * against the given nowMillis.
 */
private fun GoodsData.toRow(nowMillis: Long): DisplayGoodsInfo = displayRow(mapGoodsItem(), openExpType, isNaturalTime, nowMillis)

/** /goods/list: one page of goods rows. */
fun ShopApi.listGoods(category: Long?, page: Int, sort: Int?, filter: Int?, callback: (List<DisplayGoodsInfo>) -> Unit) {
    // The holder is not a function, so this call resolves to ShopApi's own listGoods that takes
    // the holder, not to this extension.
    listGoods(category, page, sort, filter, object : AbstractDataHolder<GoodsListBean>(GoodsListBean::class.java) {
        override fun onSuccess(baseResp: GoodsListBean) {
            val nowMillis = now()
            callback(baseResp.list.map { it.toRow(nowMillis) })
        }
    })
}

/** /goods/item/list and the like: one page of item rows. */
fun ShopApi.request(url: String, params: FormBody, callback: (List<DisplayGoodsInfo>) -> Unit) {
    // This resolves to ShopApi's member request taking the holder, not to this extension, because
    // the last argument is not a function.
    request(url, params, object : AbstractDataHolder<ItemListBean>(ItemListBean::class.java) {
        override fun onSuccess(baseResp: ItemListBean) {
            val nowMillis = now()
            // An empty itemList hands an empty list to the callback.
            callback(baseResp.itemList.map {
                displayRow(it.mapGoodsItem(), it.openExpType, it.isNaturalTime, nowMillis)
            })
        }
    })
}
