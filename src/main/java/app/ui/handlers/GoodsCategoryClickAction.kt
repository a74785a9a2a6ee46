/*
 * Opens a slide-up name editor for adding a new goods category when a view is clicked. All of the
 * work runs inside the callback of checkFeedbackUnread. If the callback's flag is false and the
 * adapter already holds Limits.MAX_ITEMS or more items, a toast event is posted on the default
 * EventBus and nothing opens. Otherwise the editor is built on the fragment's activity, given a
 * dismiss listener, stored in fragment.keyboardView and shown.
 */
package app.ui.handlers

import android.view.View
import org.greenrobot.eventbus.EventBus as AppContainer
import app.common.Limits
import app.event.ToastEvent
import app.slide.EditNameSlideView
import app.util2.checkFeedbackUnread
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment

class GoodsCategoryClickAction(val adapter: GoodsCategoryAdapter,
                               val fragment: GoodsCategoryFragment)
    : Function1<View, Unit> {

    override fun invoke(v: View) {
        checkFeedbackUnread {
            // 检查数量上限
            if (!it && adapter.items.size >= Limits.MAX_ITEMS) {
                AppContainer.getDefault().post(
                    ToastEvent(getLocalizedString(R.string.message_max_repeat))
                )
                return@checkFeedbackUnread Unit
            }

            // If the fragment has no baseActivity at this moment, no editor is created or shown.
            fragment.baseActivity?.apply {
                // The initial name is an empty string, so the editor opens blank.
                val dialog = EditNameSlideView(this,
                    getLocalizedString(R.string.title_edit_category), "",
                    NameSaveCallback(fragment, this, adapter, 1))
                dialog.dismissListeners.add(GoodsCategoryDismissListener(fragment, 0))
                // The fragment keeps a reference to the shown editor in keyboardView.
                fragment.keyboardView = dialog
                dialog.show()
            }
        }
    }

}
