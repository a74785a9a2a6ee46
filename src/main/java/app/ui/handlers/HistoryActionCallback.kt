package app.ui.handlers

import app.toast.ToastMessenger as Toaster
import app.openapi.base.AbstractDataHolder
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsCategoryBean
import com.telbevo.remember.net.data.GoodsTagBean
import com.telbevo.remember.net.data.NotificationListBean
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import kotlin.jvm.internal.Ref
import app.api.ShopApi
import app.image2.RequestParams

/**
 * type selects both the response class to parse and which of the three refs this callback fills.
 */
class HistoryActionCallback(
    private val resultRef: Ref.ObjectRef<List<Any?>>,
    private val firstRef: Ref.ObjectRef<List<Any?>>,
    private val secondRef: Ref.ObjectRef<List<Any?>>,
    private val historyFragment: HistoryActionFragment,
    private val type: Int
) : AbstractDataHolder<BaseResp>(when (type) {
    0 -> NotificationListBean::class.java
    1 -> GoodsCategoryBean::class.java
    2 -> GoodsTagBean::class.java
    else -> NotificationListBean::class.java
}) {

    // The filled result ref takes a different position in loadHistory for each type
    override fun onSuccess(resp: BaseResp) {
        when (type) {
            0 -> {
                // loadHistory takes notification, category and tag lists in that order, so the
                // filled ref goes in the first, second or third position.
                resultRef.element = (resp as NotificationListBean).getList()
                HistoryActionFragment.loadHistory(resultRef, firstRef, secondRef, historyFragment)
            }
            1 -> {
                resultRef.element = (resp as GoodsCategoryBean).getCategories()
                HistoryActionFragment.loadHistory(firstRef, resultRef, secondRef, historyFragment)
            }
            else -> {
                resultRef.element = (resp as GoodsTagBean).getTags()
                HistoryActionFragment.loadHistory(firstRef, secondRef, resultRef, historyFragment)
            }
        }
    }

    // Every type reports errors the same way, as a plain message.
    override fun onErrorMessage(msg: String) {
        when (type) {
            0 -> Toaster.getInstance().showMessage(msg)
            1 -> Toaster.getInstance().showMessage(msg)
            else -> Toaster.getInstance().showMessage(msg)
        }
    }

}

/**
 * Runs each time one of the three lists arrives (notifications, categories, tags, in the order the
 * callbacks fill them); once all three are in, the goods' history is requested, and
 * HistoryLoadCallback shows it.
 */
private fun HistoryActionFragment.Companion.loadHistory(
    notifications: Ref.ObjectRef<List<Any?>>,
    categories: Ref.ObjectRef<List<Any?>>,
    tags: Ref.ObjectRef<List<Any?>>,
    fragment: HistoryActionFragment
) {
    val recordList = notifications.element ?: return
    val categoryList = categories.element ?: return
    val tagList = tags.element ?: return
    val goodsId = fragment.arguments?.getLong("goods_id", 0L) ?: 0L
    // item_id is sent only when positive; null asks for the whole goods.
    val itemId = (fragment.arguments?.getLong("item_id", 0L) ?: 0L).takeIf { it > 0L }
    ShopApi.instance.request(
        "/goods/history",
        RequestParams.buildParams(arrayOf<Any?>("goods_id", goodsId, "item_id", itemId), true),
        HistoryLoadCallback(fragment, recordList, tagList, categoryList)
    )
}

// The three responses' lists.
private fun NotificationListBean.getList(): List<Any?> = list ?: emptyList()

private fun GoodsCategoryBean.getCategories(): List<Any?> = categories

private fun GoodsTagBean.getTags(): List<Any?> = tags
