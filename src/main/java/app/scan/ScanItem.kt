package app.scan

import android.graphics.Rect
import com.google.zxing.Result

/** One code read in a frame: its decoded text and where it was in the frame. */
class ScanItem(val barcode: Result, val rect: Rect?)
