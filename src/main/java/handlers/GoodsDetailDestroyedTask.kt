package handlers

import app.ui.handlers.ShoppingListClearJob
import com.telbevo.remember.ui.fragment.ShoppingListFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The block ShoppingListFragment launches when a goods detail page closes: it removes from the
 * list every goods that left the shopping list meanwhile (ShoppingListClearJob). [completion] is
 * the continuation slot of the coroutine form and is not used.
 */
fun goodsDetailDestroyedTask(
    fragment: ShoppingListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?
): suspend CoroutineScope.() -> Unit = {
    ShoppingListClearJob(fragment).run()
}
