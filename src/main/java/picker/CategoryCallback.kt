package picker

import android.view.View
import app.ui.handlers.ClickActionLambda
import app.ui.handlers.GoodsCategoryListener
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import com.telbevo.remember.ui.fragment.MainFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

/**
 * The category picker opened from the main list's batch bar: [categoryId] is the category all
 * selected goods share (null when they differ). Picking a category asks to move every selected
 * goods into it; the confirm button sends the request (ClickActionLambda case 5).
 */
class CategoryCallback : GoodsCategoryListener {
    /**
     * The caller sets these fields before the picker opens; they are plain fields so Java code can
     * reach them.
     */
    @JvmField
    var categoryId: Long? = null

    @JvmField
    var anchor: View? = null

    @JvmField
    var mainFragment: MainFragment? = null

    @JvmField
    var categoryFragment: GoodsCategoryFragment? = null

    override fun getCategoryId(): Long? = categoryId

    override fun isCategorySelected(categoryData: GoodsCategoryData): Boolean = categoryData.id == categoryId

    /**
     * Nothing here compares with categoryId, so picking the category the goods already share still
     * asks.
     */
    override fun onCategoryChanged(selectedCategory: GoodsCategoryData?) {
        // Tapping the picked category again clears the pick: nothing is asked then.
        if (selectedCategory == null) return
        // If the picker is not wired up or its fragment is detached, nothing is asked.
        val main = mainFragment ?: return
        val fragment = categoryFragment ?: return
        val context = fragment.context ?: return
        // The title is formatted with the number of selected goods. Cancel only dismisses the
        // dialog, and confirm moves them (case 5).
        TipsDialog(
            context, ButtonStyle.DOUBLE,
            getLocalizedString(R.string.batch_category_title).format(main.selectedItems.size),
            getLocalizedString(R.string.batch_change_prompt),
            getLocalizedString(R.string.button_cancel), { it.dismiss() },
            getLocalizedString(R.string.button_confirm), ClickActionLambda(fragment, main, selectedCategory, 5)
        ).show()
    }
}
