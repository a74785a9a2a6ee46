package app.ui.handlers

import com.telbevo.remember.data.AddGoodsItemBringData
import com.telbevo.remember.net.data.GoodsItemData
import com.telbevo.remember.net.data.ItemDetailBean
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment

/*
 * The names AddGoodsItemCallback reads the item form's data through. On that form tagInput is the
 * expiry date, priceInput the manufacture date, countInput the open date, remarkInput the opened
 * amount and amountInput the count (see ClickActionLambda2 kind 1, which submits it).
 */

/** The item record of an item-detail response. */
fun ItemDetailBean.getItem(): GoodsItemData? = item

/** The goods counts its shelf life in natural (calendar) time. */
fun ItemDetailBean.isLunar(): Boolean = isNaturalTime

/** How the goods' shelf life is shown (days, months, years). */
fun ItemDetailBean.getRepeatType(): Int = expiredType

/** The date tagInput shows: the item's expiry date. */
fun GoodsItemData.getStartDate(): Long? = dateOfExpired

/** The date priceInput shows: the item's manufacture date. */
fun GoodsItemData.getEndDate(): Long? = dateOfManufacture

/** Prefilled expiry date (tagInput). */
fun AddGoodsItemBringData.getStartDate(): String? = expiredTime

/** Prefilled manufacture date (priceInput). */
fun AddGoodsItemBringData.getEndDate(): String? = manufacture

/** Prefilled count (amountInput). */
fun AddGoodsItemBringData.getAmount(): Int? = count

/** Prefilled open date (countInput). */
fun AddGoodsItemBringData.getCount(): String? = openedTime

/** Prefilled opened amount (remarkInput). */
fun AddGoodsItemBringData.getRemark(): Int? = openedCount

/** After the form was filled from an item: the expiry and open-countdown hints are worked out again. */
class RefreshTask(private val fragment: AddGoodsItemsFragment) {
    /**
     * Date hints are worked out first, then the open countdown.
     */
    fun invoke() {
        AddGoodsItemsFragment.refreshDateDiff(fragment)
        fragment.updateCountdown()
    }
}

/** After the form was filled from the goods detail (and any prefilled values): the same hints. */
class DetailRefreshTask(private val fragment: AddGoodsItemsFragment) {
    /**
     * The same two steps as RefreshTask, for the goods-detail path.
     */
    fun invoke() {
        AddGoodsItemsFragment.refreshDateDiff(fragment)
        fragment.updateCountdown()
    }
}

/** Getter forms the form's handlers use on the Kotlin beans. */
fun ItemDetailBean.getExpiredTime(): Int = expiredTime

/**
 * Getter-style names for the form handlers; each returns the property as it is.
 */
fun com.telbevo.remember.net.data.GoodsDetailBean.getExpiredTime(): Int = expiredTime

fun com.telbevo.remember.net.data.GoodsDetailBean.getEnableOpen(): Int = enableOpen

fun com.telbevo.remember.net.data.GoodsDetailBean.getId(): Long = id
