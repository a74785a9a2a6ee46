/*
 * Handles the add action on the goods-tag screen. Mode 0 takes a Boolean and, unless the selection
 * limit blocks it, opens a name-and-color dialog wired to a GoodsTagAddHandler and a dismiss
 * listener. Any other mode first goes through AppUtils.checkFeedbackUnread with a fresh mode-0
 * handler.
 */
package app.ui.handlers

import org.greenrobot.eventbus.EventBus as AppContainer
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.GoodsTagAdapter
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import core.Limits
import event.ToastEvent
import app.util2.AppUtils
import app.slide.EditNameWithColorDialog

class GoodsTagClickHandler(
    val adapter: GoodsTagAdapter,
    val fragment: GoodsTagFragment,
    val mode: Int,
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val isAdd = value as Boolean
                // When value is false and the adapter already holds Limits.maxTagCount or more
                // selected ids, a toast event is posted on the default event bus and no dialog
                // opens.
                if (!isAdd && adapter.selectedIds.size >= Limits.maxTagCount) {
                    AppContainer.getDefault().post(
                        ToastEvent(AppUtils.getLocalizedString(R.string.goods_tag_limit_tips))
                    )
                    return
                }

                // Without a base activity the click does nothing and no dialog is built.
                val activity = fragment.baseActivity ?: return
                val dialog = EditNameWithColorDialog(
                    activity,
                    AppUtils.getLocalizedString(R.string.title_hint_input_label),
                    "",
                    null,
                    GoodsTagAddHandler(fragment, activity, adapter),
                    48
                )
                dialog.dismissListeners.add(
                    GoodsTagDismissListener(
                        fragment,
                        0,
                    ),
                )
                fragment.keyboardShiftView = dialog
                dialog.show()
            }
            else -> {
                // Whatever checkFeedbackUnread passes to this handler must be a Boolean, because
                // mode 0 casts it.
                AppUtils.checkFeedbackUnread(GoodsTagClickHandler(adapter, fragment, 0))
            }
        }
    }
}
