/*
 * Routes clicks from the add-goods screen and its choice dialog to one action, picked by the mode
 * given at construction. Mode 0 shows the fragment's barcode in a slide view and mode 1 goes back.
 * Modes 2 and 3 expect the clicked argument to be the choice dialog; they open the add-object or
 * search screen, then dismiss that dialog. Any other mode empties the form's five text inputs.
 */
package app.ui.handlers

import ui.dialog.TipsDialog as AddGoodsChoiceDialog
import app.slide.BarcodeDisplaySlideView
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.SearchFragment
import kotlin.jvm.internal.Lambda

class AddGoodsItemsClickHandler(
    private val fragment: AddGoodsItemsFragment,
    private val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A blank barcode does nothing, so no empty slide view is shown.
                if (!fragment.barcode.isBlank()) {
                    fragment.baseActivity?.let { activity ->
                        BarcodeDisplaySlideView(activity, fragment.barcode).show()
                    }
                }
            }
            1 -> {
                fragment.baseActivity?.onBackPressed()
            }
            2 -> {
                // The cast throws if mode 2 is invoked with anything other than the choice dialog.
                val dialog = p1 as AddGoodsChoiceDialog
                fragment.baseActivity?.let { activity ->
                    activity.popFragment(AddGoodsItemsFragment::class.java)
                    activity.attachFragment(AddObjFragment())
                }
                dialog.dismiss()
            }
            3 -> {
                val dialog = p1 as AddGoodsChoiceDialog
                fragment.baseActivity?.let { activity ->
                    val searchFragment = SearchFragment()
                    // The listener is set before the fragment is attached, using
                    // SearchResultListener mode 0.
                    searchFragment.goodsListener = SearchResultListener(searchFragment, 0)
                    activity.attachFragment(searchFragment)
                }
                dialog.dismiss()
            }
            else -> {
                fragment.binding.run {
                    tagInput.setText("")
                    priceInput.setText("")
                    nameInput.setText("")
                    countInput.setText("")
                    remarkInput.setText("")
                }
            }
        }
    }
}
