/*
 * Reacts to a Boolean toggle on the history screen. Checked hides the options layout and starts
 * three list requests, whose callbacks share three Ref holders so that each fills one and sees the
 * other two. Unchecked runs a bounce animation and builds a fresh HistoryAdapter colored from a
 * saved preference. It then fades the list and title out and launches a coroutine on the
 * launcher's scope to fill the adapter before attaching it to the list.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.AccelerateInterpolator
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.HistoryAdapter
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import app.api.ShopApi
import app.coroutines.CoroutineLauncher as Coroutines
import app.util2.AppUtils
import app.util2.PreferenceUtils
import app.util2.ViewUtils2
import app.util2.fadeOut
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class HistoryToggleHandler(
    val fragment: HistoryActionFragment,
    val context: Context,
    val refFirst: Ref.ObjectRef<List<Any?>>,
    val refSecond: Ref.ObjectRef<List<Any?>>,
    val refThird: Ref.ObjectRef<List<Any?>>,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        val isChecked = value as Boolean
        val binding = fragment.getBinding()
        ViewUtils2.setFadeVisible(binding.optionsLayout, !isChecked, 0L)

        if (isChecked) {
            // Each callback gets its own ref first and the other two after it, with types 0, 1 and
            // 2 in the same order as the requests.
            ShopApi.instance.loadFirstGroup(HistoryLoadCallback(refFirst, refSecond, refThird, fragment, 0))
            ShopApi.instance.loadSecondGroup(HistoryLoadCallback(refSecond, refFirst, refThird, fragment, 1))
            ShopApi.instance.loadThirdGroup(HistoryLoadCallback(refThird, refFirst, refSecond, fragment, 2))
        } else {
            // The values run -44dp, 0, -6dp, 0, -2dp, 0 over 950 ms, a bounce that shrinks each
            // time, and HistoryAnimatorListener mode 1 receives each value.
            val animator = ValueAnimator.ofFloat(
                -ViewUtils2.dipToPx(context, 44f), 0f,
                -ViewUtils2.dipToPx(context, 6f), 0f,
                -ViewUtils2.dipToPx(context, 2f), 0f,
            )
            animator.addUpdateListener(HistoryAnimatorListener(fragment, 1))
            animator.interpolator = AccelerateInterpolator()
            animator.duration = 950
            animator.start()

            // If the fragment has no context the method stops here, after the animation has
            // already started and before any adapter is built.
            val fragContext = fragment.context ?: return
            val recyclerView = binding.historyList
            val title = AppUtils.getLocalizedString(R.string.action_revert_label)
            val emptyItems = emptyList<Any>()

            val adapter = HistoryAdapter(
                fragContext, 1, 1, title, emptyItems, emptyItems,
                "\u65e0\u6dfb\u52a0\u8517\u7cd6\u539f\u5473\u8c46\u6d46\u7c89\u65e9\u9910\u8425\u517b\u4ee3\u9910",
                emptyItems,
            )
            // invertColors comes from the "history_color_gr" preference and is false when unset.
            // notifyItemRangeChanged with payload 2 then covers every current item, and the back
            // image follows the same flag.
            adapter.invertColors = PreferenceUtils.loadPreference(context, "history_color_gr", false) as Boolean
            adapter.notifyItemRangeChanged(0, adapter.itemCount, 2)
            binding.backImage.setImageResource(if (adapter.invertColors) R.drawable.image_back1 else R.drawable.image_back)
            fragment.startLoadingAnimation()
            // The same adapter is passed in both adapter slots of the loader.
            Coroutines.launch(Coroutines.mainScope(), block = HistoryListLoader(fragment, adapter, adapter, null))
            recyclerView.adapter = adapter
        }
    }
}

// The three list requests; each HistoryActionCallback fills its own ref and tries the history load.
private fun ShopApi.loadFirstGroup(callback: HistoryActionCallback) = listNotifications(callback)

private fun ShopApi.loadSecondGroup(callback: HistoryActionCallback) = listCategories(callback)

private fun ShopApi.loadThirdGroup(callback: HistoryActionCallback) = listGoodsTags(callback)

@Suppress("FunctionName")
private fun HistoryLoadCallback(
    result: Ref.ObjectRef<List<Any?>>,
    first: Ref.ObjectRef<List<Any?>>,
    second: Ref.ObjectRef<List<Any?>>,
    fragment: HistoryActionFragment,
    type: Int
) = HistoryActionCallback(result, first, second, fragment, type)

/** The list and its empty title are hidden while the history loads; the loader shows one of them. */
private fun HistoryActionFragment.startLoadingAnimation() {
    binding.historyList.fadeOut()
    binding.titleText.fadeOut()
}

private fun Coroutines.mainScope() = scope()

/** The coroutine that fills the adapter (loadHistory); the last argument is the unused continuation slot. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
private fun HistoryListLoader(
    fragment: HistoryActionFragment,
    historyAdapter: HistoryAdapter,
    adapter: HistoryAdapter,
    continuation: Any?
): suspend CoroutineScope.() -> Unit = { loadHistory(fragment, historyAdapter, adapter) }
