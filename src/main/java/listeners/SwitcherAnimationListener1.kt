package listeners

import app.ui.animation.ToggleListener
import callbacks.Callback

/**
 * Kind 8 hands a switcher's new checked state to the listener given to setOnSwitcherListener:
 * a ToggleListener directly, any other callback as its argument.
 */
class SwitcherAnimationListener1(private val target: Any, private val kind: Int) : ToggleListener {
    override fun onToggled(isChecked: Boolean) {
        // Every kind is handled alike; a target that is neither type throws ClassCastException.
        when (kind) {
            else -> if (target is ToggleListener) target.onToggled(isChecked) else (target as Callback).invoke(isChecked)
        }
    }
}
