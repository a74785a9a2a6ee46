/*
 * Produces a new Handler on the main looper on each invoke call, and both modes, and so DEFAULT
 * and ALTERNATE, yield the same kind of handler.
 */
package app.ui.handlers

import android.os.Handler
import android.os.Looper
import app.callback.Callbacks

class MainHandlerProvider(private val mode: Int) : callbacks.ObjectFactory {
    override fun invoke(): Handler {
        return when (mode) {
            0 -> Handler(Looper.getMainLooper())
            else -> Handler(Looper.getMainLooper())
        }
    }

    companion object {
        val DEFAULT = MainHandlerProvider(0)
        val ALTERNATE = MainHandlerProvider(1)
    }
}
