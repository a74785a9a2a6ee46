/*
 * A Play services completion listener that closes the held ImageProxy once the task finishes,
 * whether it succeeded, failed or was cancelled; every kind closes it.
 */
package app.util2

import androidx.camera.core.ImageProxy

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ImageProxyCloser(private val image: ImageProxy, private val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> image.close()
            else -> image.close()
        }
    }
}
