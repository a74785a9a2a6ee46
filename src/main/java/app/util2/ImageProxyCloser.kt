package app.util2

import androidx.camera.core.ImageProxy

import app.tasks.OnCompleteListener
import app.tasks.ResultEvent

/**
 * Both kinds close the image when the task completes.
 */
class ImageProxyCloser(private val image: ImageProxy, private val kind: Int) : OnCompleteListener {
    override fun onComplete(task: ResultEvent) {
        when (kind) {
            0 -> image.close()
            else -> image.close()
        }
    }
}
