package app.ui.handlers

import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import ui.dialog.TipsDialog

/*
 * The ready-made button callbacks of the tips dialogs, under the names the handlers use. Each of
 * them only closes its dialog: the handlers pass them for the cancel / "not now" button.
 */

object EmptyCallback {
    /**
     * Each object holds its own close-only lambda, so callers keep the name they use.
     */
    @JvmField
    val DEFAULT: (TipsDialog) -> Any? = { it.dismiss() }
}

object DialogActions {
    @JvmField
    val secondButtonAction: (TipsDialog) -> Any? = { it.dismiss() }
}

object PresetCallbacks {
    /** Closes the dialog and does nothing else. */
    @JvmField
    val NOOP: (TipsDialog) -> Any? = { it.dismiss() }
}

/** The cancel button of AddGoodsConfirmClickListener's dialogs (the plain and the destructive one). */
object ConfirmStyle {
    /**
     * NORMAL and WARNING differ only in which dialog they are given; both just close it.
     */
    @JvmField
    val NORMAL: (TipsDialog) -> Any? = { it.dismiss() }

    @JvmField
    val WARNING: (TipsDialog) -> Any? = { it.dismiss() }
}

/**
 * The confirm button of AddGoodsConfirmClickListener's dialogs: kind 2 goes to the goods editor
 * first (AddGoodsItemsClickHandler 2); kind 3 clears the form's inputs. The dialog closes.
 */
fun GoodsDialogAction(fragment: AddGoodsItemsFragment, kind: Int): (TipsDialog) -> Any? = when (kind) {
    // Kind 3 runs handler kind 4 and then closes the dialog here; other kinds pass straight
    // through with no dismiss.
    3 -> { dialog ->
        AddGoodsItemsClickHandler(fragment, 4).invoke(dialog)
        dialog.dismiss()
    }
    else -> { dialog -> AddGoodsItemsClickHandler(fragment, kind).invoke(dialog) }
}
