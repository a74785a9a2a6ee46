/*
 * Turns a light reading into a dark flag (80 or below) and updates the scan view's bottom layout
 * only when that flag changes.
 */
package app.slide

import app.util2.ViewUtils2.fadeIn
import app.util2.ViewUtils2.setFadeVisible
import com.telbevo.remember.ui.slideview.ScanSlideView

internal class ScanSlideUpdateCoroutine2(
    private val lightLevel: Double,
    private val slideView: ScanSlideView
) {
    fun update() {
        val result = lightLevel <= 80
        if (slideView.lastResult != result) {
            slideView.lastResult = result
            // While scanning is paused, the layout is faded in whatever the flag says.
            if (slideView.scanPaused) {
                fadeIn(slideView.binding.bottomLayout)
            } else {
                setFadeVisible(slideView.binding.bottomLayout, result, 200L)
            }
        }
    }
}
