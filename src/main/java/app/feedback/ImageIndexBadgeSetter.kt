/*
 * Sets an image view's drawable to a round badge that shows a picked image's order number. Both
 * index branches build the same CircleTextDrawable: 16f text, white colors, a fixed tint, a
 * background drawable and a 2 dp size. So the index does not change what is shown.
 */
package app.feedback

import android.graphics.Color
import android.widget.ImageView
import app.util2.ViewUtils2
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import ui.drawable.CircleTextDrawable

class ImageIndexBadgeSetter(
    val pickerAdapter: ImagePickerAdapter,
    val position: Int,
    val fragment: PreviewImagesFragment,
    val index: Int
) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        when (index) {
            0 -> {
                val drawable = CircleTextDrawable(
                    pickerAdapter.context,
                    (position + 1).toString(),
                    16f,
                    Color.WHITE,
                    -0x81972c,
                    R.drawable.ic_image_selected_order_bg,
                    Color.WHITE,
                    ViewUtils2.dpToPx(fragment.context, 2f)
                )
                view.setImageDrawable(drawable)
            }
            else -> {
                val drawable = CircleTextDrawable(
                    pickerAdapter.context,
                    (position + 1).toString(),
                    16f,
                    Color.WHITE,
                    -0x81972c,
                    R.drawable.ic_image_selected_order_bg,
                    Color.WHITE,
                    ViewUtils2.dpToPx(fragment.context, 2f)
                )
                view.setImageDrawable(drawable)
            }
        }
    }
}
