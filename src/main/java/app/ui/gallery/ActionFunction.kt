/*
 * Runs one of three actions chosen by kind. Kind 0 dismisses a TipsDialog, kind 1 passes a
 * FeedbackRedDotBean to the feedback handler, and any other kind tests a BottomSlideLayout for the
 * exact NotificationPermissionSlideView class.
 */
package app.ui.gallery

import app.slide.NotificationPermissionSlideView
import app.slide2.BottomSlideLayout
import com.telbevo.remember.net.data.FeedbackRedDotBean
import app.util2.FeedbackActions
import kotlin.jvm.internal.Lambda
import ui.dialog.TipsDialog

class ActionFunction(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Each branch casts item, so the wrong type throws ClassCastException; the last branch
     * compares classes exactly, so subclasses give false.
     */
    override fun invoke(item: Any?): Any? = when (kind) {
        0 -> {
            (item as TipsDialog).dismiss()
            Unit
        }
        1 -> {
            FeedbackActions.FEEDBACK_HANDLER.invoke(item as FeedbackRedDotBean)
            Unit
        }
        else -> (item as BottomSlideLayout).javaClass == NotificationPermissionSlideView::class.java
    }

    companion object {
        @JvmField
        val FEEDBACK = ActionFunction(1, 1)

        @JvmField
        val DISMISS = ActionFunction(1, 0)
    }
}
