package androidx.camera.core.impl

import app.scan.ScanItem
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.android.gms.tasks.OnSuccessListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

/**
 * The scanner's success listener: turns the codes found in one frame into ScanItems (text and
 * bounds) and hands them to the analyzer's result handler. kind is 12 for ScanCodeAnalyzer and 13
 * for LuminosityAndBarcodeAnalyzer; both are handled alike.
 */
class LoadPreferenceJob(
    private val handler: (List<ScanItem>) -> Unit,
    private val kind: Int
) : OnSuccessListener<List<Barcode>> {

    override fun onSuccess(result: List<Barcode>) {
        val items = ArrayList<ScanItem>(result.size)
        for (barcode in result) {
            // Codes with no raw text are skipped, so items can be shorter than result.
            val value = barcode.rawValue ?: continue
            // Only QR is told apart; every other ML Kit format is reported as EAN_13.
            val format = if (barcode.format == Barcode.FORMAT_QR_CODE) BarcodeFormat.QR_CODE else BarcodeFormat.EAN_13
            items.add(ScanItem(Result(value, null, null, format), barcode.boundingBox))
        }
        // Called even when nothing was kept, with an empty list.
        handler(items)
    }
}
