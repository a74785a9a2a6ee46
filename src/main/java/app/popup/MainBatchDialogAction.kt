/*
 * Builds the confirmation dialog for one of two batch actions on the main fragment's selected
 * items, with the choice set by index: index 0 asks about copying the items to the shopping list
 * and any other index asks about deleting them. Both branches first dismiss the popup. They then
 * cast its owner to l1IIi11i to reach a View, whose context hosts the dialog, and the
 * MainFragment, whose selection count sets the title. The right button passes the choice to
 * MainFragmentAction, with code 6 for copy and 5 for delete.
 */
package app.popup


import android.view.View
import app.ui.handlers.DialogCallbackSet
import app.ui.handlers.MainFragmentAction
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.MainFragment
import com.xiaomi.push.service.l1IIi11i
import kotlin.jvm.internal.Lambda
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

class MainBatchDialogAction(
    private val dialog: CustomPopup,
    private val index: Int
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                dialog.dismiss()
                // These casts throw ClassCastException unless the owner is an l1IIi11i that holds
                // a View in I1iii and a MainFragment in IlilIIi1.
                val holder = dialog.owner as l1IIi11i
                val ownerView = holder.I1iii as View
                val ctx = ownerView.context
                val fragment = holder.IlilIIi1 as MainFragment
                // Exactly one selected item uses the singular title; any other count, 0 included,
                // goes through the plural format, so 3 selected items fills it with 3.
                TipsDialog(
                    ctx,
                    ButtonStyle.DOUBLE,
                    title = if (fragment.selectedItems.size == 1) getLocalizedString(R.string.favorite_items_title) else String.format(getLocalizedString(R.string.favorite_items_plural_format), fragment.selectedItems.size),
                    content = getLocalizedString(R.string.copy_items_to_shopping_message),
                    leftButtonText = getLocalizedString(R.string.delete_confirmation),
                    leftListener = DialogCallbackSet.primary,
                    rightButtonText = getLocalizedString(R.string.copy_list_title),
                    rightListener = MainFragmentAction(fragment, 6)
                ).show()
            }
            else -> {
                dialog.dismiss()
                val holder = dialog.owner as l1IIi11i
                val ownerView = holder.I1iii as View
                val ctx = ownerView.context
                val fragment = holder.IlilIIi1 as MainFragment
                // This branch mirrors the copy branch, but it uses DialogCallbackSet.secondary on
                // the left and delete strings in the title, where the same singular-versus-plural
                // rule applies to the selection count.
                TipsDialog(
                    ctx,
                    ButtonStyle.DOUBLE,
                    title = if (fragment.selectedItems.size == 1) getLocalizedString(R.string.delete_selected_confirmation) else String.format(getLocalizedString(R.string.delete_selected_items_format), fragment.selectedItems.size),
                    content = getLocalizedString(R.string.delete_items_confirmation_message),
                    leftButtonText = getLocalizedString(R.string.delete_confirmation),
                    leftListener = DialogCallbackSet.secondary,
                    rightButtonText = getLocalizedString(R.string.cancel_action),
                    rightListener = MainFragmentAction(fragment, 5)
                ).show()
            }
        }
    }
}
