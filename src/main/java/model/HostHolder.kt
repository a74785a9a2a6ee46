package model

import com.obvinex.keyboardheight.HeightProvider

/** Holds the object a listener reports to; for the keyboard insets listener, the HeightProvider. */
class HostHolder(val host: Any) {
    /** Passes the keyboard height from the window insets on to the provider's listener. */
    fun updateImeHeight(height: Int) {
        (host as HeightProvider).heightListener?.onHeightChanged(height)
    }
}
