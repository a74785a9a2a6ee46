package app.slide

import app.scan.ScanItem
import com.telbevo.remember.ui.slideview.ScanSlideView

/**
 * Runs when the user taps the dot of one of several codes found in a frame: that code goes to the
 * scanner's listener. kind 0 comes from ScanCodeAnalyzer, 1 from LuminosityAndBarcodeAnalyzer.
 */
class ResultDispatchRunnable(
    private val slideView: ScanSlideView,
    private val results: List<ScanItem>,
    private val index: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        // index must be within results. A code with no text is dropped without telling the
        // listener.
        val text = results[index].barcode.text ?: return
        slideView.listener?.onValueSelected(text)
    }
}
