/*
 * Long-press handler that copies the barcode text to the clipboard using the owning view's
 * context.
 */
package app.slide

import android.view.View
import app.util2.ViewUtils2

class CopyBarcodeLongClickListener(
    private val view: BarcodeDisplaySlideView,
    private val barcode: String,
    private val mode: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (mode == 0) {
            ViewUtils2.copyToClipboard(view.context, barcode, SlideMachine.ACTION_CLOSE_PICKER)
        } else {
            ViewUtils2.copyToClipboard(view.context, barcode, SlideMachine.ACTION_CLOSE_PICKER)
        }
        // Returning true consumes the long press, so Android does not treat the gesture any
        // further.
        return true
    }
}
