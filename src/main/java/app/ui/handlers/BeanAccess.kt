package app.ui.handlers

import app.slide.EditNameSlideView
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.net.data.GoodsTagData

/* The getter and setter forms the category and tag handlers use on the Kotlin beans. */

fun GoodsCategoryData.getId(): Long? = id

/**
 * Stores the value as given, null included; nothing is trimmed or checked here.
 */
fun GoodsCategoryData.setName(value: String?) {
    name = value
}

fun GoodsTagData.getId(): Long? = id

/**
 * Same call shape as the category setter, so both handlers rename the same way.
 */
fun GoodsTagData.setName(value: String?) {
    name = value
}

/**
 * A null colour is stored as it is, not replaced by a default.
 */
fun GoodsTagData.setColor(value: Int?) {
    color = value
}

/** The rename went through: the name panel closes. */
fun EditNameSlideView.onRenamed() = onDismiss()

/** The tag filter's chosen tag ids (changed in place by the tag rows). */
fun app.slide.SearchTagFilterSlideView.getSelectedTagIds(): ArrayList<Long> = selectedTagIds

/** The folder a picker entry stands for; null for the "all images" entry, which is read from the device again. */
val app.slide.FolderData.image: java.io.File?
    get() = folder

/** The rows of an item-list response. */
fun com.telbevo.remember.net.data.ItemListBean.getItemList(): List<com.telbevo.remember.net.data.ItemDetailData> = itemList

/** The adapter's appendEnabled (goods rows; false for item rows) as GoodsListCallback names it. */
var com.telbevo.remember.ui.adapter.DisplayGoodsAdapter.isAppendEnabled: Boolean
    get() = appendEnabled
    set(value) {
        // Only the flag is set; the adapter is not notified here.
        appendEnabled = value
    }
