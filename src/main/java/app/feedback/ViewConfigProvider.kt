/*
 * Supplies one of two context-based values as Any, so callers must cast. Index 0 gives the touch
 * slop in pixels, and any other index gives a new Dialog in the CommonDialog style.
 */
package app.feedback

import android.app.Dialog
import android.content.Context
import android.view.ViewConfiguration
import com.telbevo.remember.R

class ViewConfigProvider(
    val context: Context,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> ViewConfiguration.get(context).scaledTouchSlop
            else -> Dialog(context, R.style.CommonDialog)
        }
    }
}
