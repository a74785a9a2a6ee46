package app.slide

import app.toast.ToastMessenger
import app.util2.getLocalizedString
import com.telbevo.remember.R

/** Callbacks for the barcode panel's copy action. */
object SlideMachine {
    /** Run after the barcode was put on the clipboard: tells the user it was copied. */
    @JvmField
    val ACTION_CLOSE_PICKER: (Unit) -> Unit = {
        ToastMessenger.getInstance().showText(getLocalizedString(R.string.slide_barcode_copied))
    }
}
