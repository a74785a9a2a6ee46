package app.slide

import com.telbevo.remember.ui.slideview.ScanSlideView

/** Run on the UI thread when the scanner's dialog closes: kind 0 resumes the camera. */
class SlideViewRunnable(private val view: ScanSlideView, private val kind: Int) : Runnable {
    override fun run() {
        // Only kind 0 resumes the camera; every other kind pauses it.
        when (kind) {
            0 -> ScanSlideView.resumeCameraLifecycle(view)
            else -> ScanSlideView.pauseCameraLifecycle(view)
        }
    }
}
