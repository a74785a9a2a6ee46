package app.ui.handlers

import com.telbevo.remember.ui.fragment.ItemDetailFragment

/**
 * Dismiss action of the item detail's slide views (kind 0 stock change, 1 and 2 open-record
 * editors): the fragment stops moving the closed view with the keyboard.
 */
class ItemDetailLambda(val fragment: ItemDetailFragment, val kind: Int) : () -> Unit {
    /**
     * kind is not read: every slide view's dismiss clears the same keyboard target.
     */
    override fun invoke() {
        fragment.keyboardTarget = null
    }
}
