package app.slide

import android.view.View
import event.VipEvent
import org.greenrobot.eventbus.EventBus

/**
 * The locked interval (index 0) and unit (index 1) controls of NotifyDaysSlideView: custom repeat
 * days need membership, so a tap asks for it; the activity answers VipEvent with the membership
 * dialog.
 */
class SlideView(private val panel: NotifyDaysSlideView, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Clears focus before the membership dialog; if nothing has focus, this does nothing.
        panel.activity.currentFocus?.clearFocus()
        // Both controls, index 0 and 1, post the same event.
        EventBus.getDefault().post(VipEvent(""))
    }
}
