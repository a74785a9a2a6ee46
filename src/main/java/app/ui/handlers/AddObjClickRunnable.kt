/*
 * Clicks the fragment's date label when index is 0, or its footer value for any other index, when
 * this Runnable is run.
 */
package app.ui.handlers

import com.telbevo.remember.ui.fragment.AddObjFragment

class AddObjClickRunnable(
    val fragment: AddObjFragment,
    val index: Int,
) : Runnable {

    override fun run() {
        when (index) {

            0 -> {
                fragment.binding.dateLabel.callOnClick()
            }

            else -> {
                fragment.binding.footerValue.callOnClick()
            }
        }
    }
}
