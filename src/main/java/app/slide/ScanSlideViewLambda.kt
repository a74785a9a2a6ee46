/*
 * Zero-argument callback for a ScanSlideView. Mode 0 posts ScanSlideViewTask mode 0 onto the
 * activity's UI thread and returns Unit. Any other mode returns a new CameraLifecycle wrapping the
 * activity's lifecycle.
 */
package app.slide

import androidx.lifecycle.Lifecycle
import com.telbevo.remember.ui.slideview.ScanSlideView
import com.telbevo.remember.utils.CameraLifecycle
import kotlin.jvm.internal.Lambda

class ScanSlideViewLambda(
    val scanner: ScanSlideView,
    val mode: Int,
) : Lambda<Any?>(0), ObjectFactory {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                ScanSlideView.DEFAULT_FLAG
                scanner.activity.runOnUiThread(
                    ScanSlideViewTask(scanner, 0)
                )
                Unit
            }
            else -> {
                val lifecycle: Lifecycle = scanner.activity.lifecycle
                CameraLifecycle(lifecycle)
            }
        }
    }
}
