/*
 * Click handler that stores a chosen color on the dialog and tints its name input with it.
 */
package app.slide

import android.view.View

class ColorOptionClickListener(
    private val view: EditNameWithColorDialog,
    private val color: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.selectedColor = color
        view.binding.nameInput.setTextColor(color)
    }
}
