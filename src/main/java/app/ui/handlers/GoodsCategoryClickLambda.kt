/*
 * Handles the two clicks of the goods category screen. Index 0 navigates back. Any other index
 * treats the value as a TipsDialog, pops GoodsCategoryFragment from the activity and then closes
 * the dialog.
 */
package app.ui.handlers

import android.view.View
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import ui.dialog.DialogViews

class GoodsCategoryClickLambda(
    @JvmField val fragment: GoodsCategoryFragment,
    @JvmField val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
        0 -> {
            
                value as View
                
                fragment.baseActivity?.onBackPressed()
            return
        }
        else -> {
            val dialog = value as DialogViews.TipsDialog
            fragment.baseActivity?.apply {
                // Popping happens first; the dialog is still dismissed when baseActivity is null.
                popFragment(GoodsCategoryFragment::class.java)
            }
            dialog.dismiss()
            return
        }
        }
    }
}
