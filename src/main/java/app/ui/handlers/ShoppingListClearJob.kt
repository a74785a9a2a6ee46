/*
 * Removes from the shopping list's DisplayGoodsAdapter each row whose goods id is in the
 * fragment's goodsInShoppingList. It then empties that collection so the same ids are not
 * processed again.
 */
package app.ui.handlers

import app.feedback.DisplayGoodsInfo as GoodsItem
import com.telbevo.remember.databinding.ShoppingListFragmentBinding
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.ShoppingListFragment
import kotlinx.coroutines.delay

class ShoppingListClearJob(private val fragment: ShoppingListFragment) {

    private val binding get() = fragment.binding as ShoppingListFragmentBinding

    suspend fun run() {
        // Waits 100 ms before touching the list; because this call suspends, the caller's thread
        // stays free during the wait.
        delay(100)
        val adapter = binding.itemList.adapter
        if (adapter is DisplayGoodsAdapter) {
            val selected = fragment.goodsInShoppingList
            selected.forEach { id ->
                val index = adapter.items.indexOfFirst { item ->
                    val gi = (item as GoodsItem)
                    return@indexOfFirst gi.goodsData.goodsId == id
                }
                adapter.removeItem(index)
            }
            selected.clear()
        }
    }
}

/** The row's goods data. */
private val GoodsItem.goodsData
    get() = info
