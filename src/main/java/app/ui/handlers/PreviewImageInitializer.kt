/*
 * Styles an ImageView on the image preview screen as a white back arrow at 24dp square and hides
 * the fragment's previous-image view.
 */
package app.ui.handlers

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import app.util2.dpToPx
import app.util2.fadeInvisible
import app.util2.setImageTint
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.PreviewImagesFragment

class PreviewImageInitializer(val fragment: PreviewImagesFragment, val context: Context, mode: Int) : Function1<Any, Unit> {
    val mode: Int = mode
    /**
     * Both branches run identical steps, so mode does not change the result; value must be an
     * ImageView or the cast throws.
     */
    override fun invoke(value: Any) {
       when(mode) {
           0 -> {
               val menu = value as ImageView
               fragment.binding.previousImage.fadeInvisible()
               // The layout params are edited and then set back so the view applies the new size,
               // converted from 24dp to pixels for the device density.
               val layoutParams = menu.layoutParams
               layoutParams.width = dpToPx(context, 24f)
               layoutParams.height = dpToPx(context, 24f)
               menu.layoutParams = layoutParams
               menu.setImageResource(R.drawable.ic_arrow_back)
               menu.setImageTint(Color.WHITE)
           }
           else -> {
               val menu = value as ImageView
               fragment.binding.previousImage.fadeInvisible()
               val layoutParams = menu.layoutParams
               layoutParams.width = dpToPx(context, 24f)
               layoutParams.height = dpToPx(context, 24f)
               menu.layoutParams = layoutParams
               menu.setImageResource(R.drawable.ic_arrow_back)
               menu.setImageTint(Color.WHITE)
           }
       }
    }
}
