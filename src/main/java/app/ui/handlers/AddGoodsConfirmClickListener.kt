/*
 * Opens a two-button tip dialog over an AddGoodsItemsFragment when clicked. The `kind` value picks
 * the wording, the confirm style and the code given to GoodsDialogAction: 2 for the draft prompt
 * and 3 for the clear prompt.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import ui.dialog.DialogViews
import ui.dialog.TipsDialog

class AddGoodsConfirmClickListener(
    private val context: Context,
    private val fragment: AddGoodsItemsFragment,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Only 0 gives the draft-save prompt. Every other value falls to the clear prompt, not
        // just 1.
        when (kind) {
            0 -> {
                TipsDialog(
                    context, DialogViews.ButtonStyle.DOUBLE, null,
                    getLocalizedString(R.string.tips_goods_add_items),
                    getLocalizedString(R.string.draft_save),
                    0, getLocalizedString(R.string.pre_present_cancel),
                    ConfirmStyle.NORMAL, getLocalizedString(R.string.pre_present_confirm), GoodsDialogAction(fragment, 2)
                ).show()
            }

            else -> {
                // The WARNING confirm style and action code 3 go with clearing content, so the
                // destructive choice looks different from the NORMAL draft confirm.
                TipsDialog(
                    context, DialogViews.ButtonStyle.DOUBLE, null,
                    getLocalizedString(R.string.title_clear_tips2),
                    getLocalizedString(R.string.text_clear_content), 0,
                    getLocalizedString(R.string.pre_present_cancel),
                    ConfirmStyle.WARNING, getLocalizedString(R.string.text_clear_confirm), GoodsDialogAction(fragment, 3)
                ).show()
            }
        }
    }
}
