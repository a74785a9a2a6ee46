package app.preview

import android.widget.ImageView
import app.ui.handlers.createPreviewFragment
import com.telbevo.remember.ui.fragment.PreviewImagesFragment

/** Opens PreviewImagesFragment for one image (the name LogStore's image clicks use). */
object PreviewImages {
    /**
     * Static for Java callers; it passes the same arguments straight to createPreviewFragment.
     */
    @JvmStatic
    fun newInstance(path: String, view: ImageView?, radii: FloatArray?, mode: PreviewMode): PreviewImagesFragment =
        createPreviewFragment(path, view, radii, mode)
}
