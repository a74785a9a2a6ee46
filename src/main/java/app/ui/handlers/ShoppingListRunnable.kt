/*
 * Runs one posted UI change on a ShoppingListFragment's buttons. Action 0 fades the add button in
 * and 1 fades it out. Action 2 disables the sort button, and any other code enables it.
 */
package app.ui.handlers

import app.util2.fadeIn
import app.util2.fadeInvisible
import com.telbevo.remember.databinding.ShoppingListFragmentBinding
import com.telbevo.remember.ui.fragment.ShoppingListFragment

class ShoppingListRunnable(private val listFragment: ShoppingListFragment, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                (listFragment.binding as ShoppingListFragmentBinding).addButton.apply {
                    // Scale and alpha are set to zero first, so fadeIn starts from the same point
                    // whatever state the button was left in.
                    scaleX = 0f
                    scaleY = 0f
                    alpha = 0f
                    fadeIn()
                }
            }
            1 -> {
                (listFragment.binding as ShoppingListFragmentBinding).addButton.apply {
                    fadeInvisible()
                }
            }
            2 -> {
                (listFragment.binding as ShoppingListFragmentBinding).sortButton.isEnabled = false
            }
            else -> {
                (listFragment.binding as ShoppingListFragmentBinding).sortButton.isEnabled = true
            }
        }
    }
}
