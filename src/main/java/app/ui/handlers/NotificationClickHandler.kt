/*
 * Handles clicks on a notification entry, with behavior fixed by which constructor built the
 * handler. Both constructors take the same three values, and only their order picks the kind.
 * Fragment, bean, context gives kind 0, which needs the fragment's base activity and routes
 * through checkFeedbackUnread. Context, fragment, bean gives kind 1, which opens a
 * SoundSelectDialog whose choice goes to a NotificationEditListener for the bean.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment
import ui.dialog.SoundSelectDialog
import app.util2.checkFeedbackUnread

class NotificationClickHandler : Function1<View, Unit> {
    val bean: NotificationBean
    val context: Context
    val fragment: NotificationAndSoundFragment
    val kind: Int

    constructor(
        fragment: NotificationAndSoundFragment,
        bean: NotificationBean,
        context: Context,
    ) {
        this.kind = 0
        this.fragment = fragment
        this.bean = bean
        this.context = context
    }

    constructor(
        context: Context,
        fragment: NotificationAndSoundFragment,
        bean: NotificationBean,
    ) {
        this.kind = 1
        this.context = context
        this.fragment = fragment
        this.bean = bean
    }

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // Without a base activity the click is ignored.
                val activity = fragment.baseActivity ?: return
                checkFeedbackUnread(
                    ClickActionLambda2(fragment, activity, bean, context)
                )
            }
            else -> {
                // The dialog opens on the current alert type, which it marks as chosen.
                val alertType = fragment.alertType
                SoundSelectDialog(
                    context,
                    alertType,
                    NotificationEditListener(
                        bean,
                        fragment,
                    ),
                ).show()
            }
        }
    }
}
