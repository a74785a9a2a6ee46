package model

import android.os.Handler
import android.os.Looper
import app.coroutine.launchOnMainThread
import app.slide.ImageListListener
import app.ui.handlers.saveImage
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import java.io.File

/**
 * Runs after a cropped image has been written to [file] (on the writing thread; the work is moved
 * to the main thread). Kind 2: the crop was started from the image preview ([target] the
 * PreviewImagesFragment, [key] the path it replaces): the shown page and the opener's copy take the
 * new path. Kind 3: the crop was started from the image picker sheet ([key] the
 * SelectImageSlideView): the cropped photo becomes the sheet's captured photo, shown as its preview.
 */
class ImageSaveCallback(
    private val target: Any,
    private val file: File,
    private val key: Any,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Called on the writing thread; both branches move the work to the main thread before
        // touching views.
        when (kind) {
            2 -> {
                val fragment = target as PreviewImagesFragment
                val path = key as String
                // launchOnMainThread carries the save, with the path it replaces, to the main
                // thread.
                launchOnMainThread { saveImage(fragment, file, path) }
            }
            else -> {
                val slideView = key as SelectImageSlideView
                // A plain main-thread post, with no coroutine scope to cancel it.
                Handler(Looper.getMainLooper()).post { ImageListListener(slideView, 11).invoke(file) }
            }
        }
    }
}
