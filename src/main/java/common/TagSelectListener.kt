package common

import app.ui.handlers.DelayedTask
import app.ui.handlers.ListItemsStore
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.fragment.AddObjFragment

/**
 * The tag picker's store when GoodsTagFragment is opened from the add-goods form: it starts from
 * the form's tags and writes the picked ones back, then lays them out again.
 */
class TagSelectListener(
    private val index: Int,
    private val fragment: AddObjFragment,
    private val mode: Int,
    private val binding: AddObjFragmentBinding
) : ListItemsStore {

    override fun getItems(): List<*> = fragment.imageList

    override fun setItems(items: ArrayList<*>) {
        // Items that are not GoodsTagData are dropped rather than failing the cast.
        fragment.imageList = items.filterIsInstance<GoodsTagData>()
        // Posted on detailValue, so the tags are laid out again after the current message, not
        // during it.
        binding.detailValue.post(DelayedTask(fragment, index, 1))
    }

    /** Leaving the picker keeps the tags picked so far; the back press goes on. */
    override fun tryAdd(items: ArrayList<*>): Boolean {
        setItems(items)
        return false
    }
}
