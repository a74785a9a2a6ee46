package keyboard

import events.KeyboardEvent
import org.greenrobot.eventbus.EventBus

/**
 * Receives the keyboard height measured by HeightProvider and broadcasts it: every height change,
 * and a visibility change when the keyboard opens or closes. kind 3 is MainActivity's listener.
 */
class HeightListener(val kind: Int) {
    /**
     * Starts at -1 so the first report, even a height of 0, always posts.
     */
    private var lastHeight = -1

    fun onHeightChanged(height: Int) {
        if (height == lastHeight) return
        // A height above 0 means the keyboard is shown.
        val wasVisible = lastHeight > 0
        lastHeight = height
        EventBus.getDefault().post(KeyboardEvent(KeyboardEvent.EventType.HEIGHT_CHANGED, height > 0, height))
        if (wasVisible != height > 0) {
            EventBus.getDefault().post(KeyboardEvent(KeyboardEvent.EventType.VISIBILITY_CHANGED, height > 0, height))
        }
    }
}
