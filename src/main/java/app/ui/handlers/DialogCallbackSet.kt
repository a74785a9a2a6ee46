package app.ui.handlers

import app.text.TextSpan
import app.toast.ToastMessenger
import app.util2.getLocalizedString
import com.telbevo.remember.R
import ui.dialog.TipsDialog

/** Shared callbacks of the list dialogs and of the goods detail's text lines. */
class DialogCallbackSet private constructor() {
    /**
     * The fields below are separate lambdas with one body, so changing one leaves the other
     * callers as they are.
     */
    companion object {
        /* Dialog buttons that only close their dialog (the main list's delete/use/copy/remove dialogs). */
        @JvmField
        val DELETE: (TipsDialog) -> Any? = { it.dismiss() }

        @JvmField
        val USE: (TipsDialog) -> Any? = { it.dismiss() }

        @JvmField
        val defaultAction: (TipsDialog) -> Any? = { it.dismiss() }

        @JvmField
        val primary: (TipsDialog) -> Any? = { it.dismiss() }

        @JvmField
        val secondary: (TipsDialog) -> Any? = { it.dismiss() }

        /** After a code was copied to the clipboard: says so. */
        @JvmField
        val INSTANCE: (Unit) -> Unit = { ToastMessenger.getInstance().showText(getLocalizedString(R.string.copied_to_clipboard)) }

        /* The goods detail's count lines (TextStyles.applyStyle): spaces at half width. */
        @JvmField
        val NORMAL: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES

        /**
         * MUTED and DETAIL point at the same half-width function as NORMAL; restyling one means
         * giving it its own function.
         */
        @JvmField
        val MUTED: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES

        @JvmField
        val DETAIL: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
    }
}
