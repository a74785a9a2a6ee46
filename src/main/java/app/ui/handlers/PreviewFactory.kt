package app.ui.handlers

import android.widget.ImageView
import com.telbevo.remember.ui.fragment.PreviewImagesFragment

/** Opens a path in the selector preview (close, previous, select), with the transition from the tapped view. */
object PreviewFactory {
    /**
     * Passes no radii, unlike PreviewImagesFactory, which takes them from its caller.
     */
    @JvmStatic
    fun create(path: String, view: ImageView?): PreviewImagesFragment =
        createPreviewFragment(path, view, null, PreviewType.SELECTOR)
}
