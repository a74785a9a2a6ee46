package util

import android.content.Context
import app.api.ShopApi
import app.coroutines.CoroutineLauncher
import app.openapi.base.AbstractDataHolder
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsCategoryBean
import com.telbevo.remember.net.data.GoodsTagBean
import com.telbevo.remember.net.data.NotificationListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// The lists the history screen loads before it asks for the history: the reminders
// (/notification/list), the goods tags (/goods/tag) and the categories (/goods/category), so that
// history rows can name what an id stands for. A failed request gives an empty list, so the
// screen still goes on once all three have answered.

/** Runs [block] on the app's main scope. */
fun runTask(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launch(CoroutineLauncher.scope(), block)

/**
 * Suspends until the request's onFinish. A request whose onFinish never comes waits until the
 * coroutine is cancelled.
 */
private suspend fun <T : BaseResp> awaitList(
    clz: Class<T>,
    send: (AbstractDataHolder<T>) -> Unit,
    pick: (T) -> List<Any>?
): List<Any> = suspendCancellableCoroutine { cont ->
    send(object : AbstractDataHolder<T>(clz) {
        private var result: List<Any>? = null

        override fun onSuccess(baseResp: T) {
            // A null from pick counts as no list.
            result = pick(baseResp)
        }

        override fun onFinish() {
            // A failure leaves result null, which gives an empty list. isActive stops a second
            // resume after a cancellation or a repeated onFinish.
            if (cont.isActive) cont.resume(result ?: emptyList())
        }
    })
}

/** /notification/list: the user's reminders. */
suspend fun loadHistoryRecords(@Suppress("UNUSED_PARAMETER") context: Context): List<Any> =
    awaitList(NotificationListBean::class.java, { ShopApi.instance.listNotifications(it) }) { it.list }

/** /goods/tag: the goods tags. */
suspend fun loadGoodsTags(@Suppress("UNUSED_PARAMETER") context: Context): List<Any> =
    awaitList(GoodsTagBean::class.java, { ShopApi.instance.listGoodsTags(it) }) { it.tags }

/** /goods/category: the categories items are filed under. */
suspend fun loadItemTags(@Suppress("UNUSED_PARAMETER") context: Context): List<Any> =
    awaitList(GoodsCategoryBean::class.java, { ShopApi.instance.listCategories(it) }) { it.categories }
