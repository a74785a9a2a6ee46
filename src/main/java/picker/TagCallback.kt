package picker

import android.view.View
import app.ui.handlers.ClickActionLambda
import app.ui.handlers.ListItemsStore
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import com.telbevo.remember.ui.fragment.MainFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

/**
 * The tag picker opened from the main list's batch bar: [tagIds] are the tags all selected goods
 * share (null when they differ), and start selected. Leaving with a different pick asks to set
 * the picked tags on every selected goods (ClickActionLambda case 6).
 */
class TagCallback(
    private val tagIds: List<Long>?,
    @JvmField val anchor: View,
    @JvmField val mainFragment: MainFragment,
    @JvmField val tagFragment: GoodsTagFragment
) : ListItemsStore {
    private var picked: ArrayList<*>? = null

    /**
     * Each shared tag id is wrapped with only its id filled in. With null ids nothing starts
     * selected.
     */
    override fun getItems(): List<*> = tagIds?.map { GoodsTagData(null, it, null) } ?: emptyList<GoodsTagData>()

    /**
     * This only records the pick and asks nothing.
     */
    override fun setItems(items: ArrayList<*>) {
        picked = items
    }

    /** True (the picker stays) while the change is being confirmed; false when nothing changed. */
    override fun tryAdd(items: ArrayList<*>): Boolean {
        picked = items
        // The picked ids are sorted, so the match holds only if tagIds is sorted ascending too.
        // For example, [3, 1] never equals [1, 3]. With tagIds null, every pick asks, even an
        // empty one. Any item that is not GoodsTagData throws ClassCastException, and null ids are
        // dropped.
        val ids = items.mapNotNull { (it as GoodsTagData).id }.sorted()
        if (ids == tagIds) return false
        // With no context the picker is left without asking.
        val context = tagFragment.context ?: return false
        TipsDialog(
            context, ButtonStyle.DOUBLE,
            getLocalizedString(R.string.batch_tag_title).format(mainFragment.selectedItems.size),
            getLocalizedString(R.string.batch_change_prompt),
            getLocalizedString(R.string.button_cancel), { it.dismiss() },
            getLocalizedString(R.string.button_confirm), ClickActionLambda(tagFragment, mainFragment, items, 6)
        ).show()
        // The picked items go to case 6 as they are, including any null ids.
        return true
    }
}
