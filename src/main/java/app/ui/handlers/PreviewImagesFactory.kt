package app.ui.handlers

import android.widget.ImageView
import com.telbevo.remember.ui.fragment.PreviewImagesFragment

/** Builds the image preview screen for one path, with the transition from the tapped view. */
object PreviewImagesFactory {
    /**
     * scale and defaults go through unchanged; ItemImageClickListener passes the thumbnail's radii
     * as scale.
     */
    @JvmStatic
    fun newInstance(path: String, view: ImageView?, scale: FloatArray?, defaults: Int): PreviewImagesFragment =
        createPreviewFragmentWithDefaults(path, view, scale, defaults)
}
