/*
 * Handles each CameraX frame in two passes. The first averages the luma plane and, while the scan
 * panel's flash button is enabled, passes that value to ScanSlideUpdateCoroutine2 in a launched
 * coroutine. The second runs the same steps as ScanCodeAnalyzer: cropped YUV to NV21, then JPEG,
 * then a Bitmap trimmed to previewSize's aspect ratio, then an ML Kit scan whose result handlers
 * get 1 where ScanCodeAnalyzer passes 0. Both passes read plane 0, so the copy pass has to set its
 * buffer position absolutely. scanSlideHolder must hold a ScanSlideView, or the casts throw.
 */
package com.telbevo.remember.utils.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.LoadPreferenceJob
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import app.coroutines.CoroutineLauncher
import com.google.mlkit.vision.barcode.BarcodeScanning
import app.lifecycle.ActivityResultHandler
import app.model.ScanSlideHolder
import app.slide.ScanSlideUpdateCoroutine2
import app.tasks.TaskExecutors
import app.util2.BarcodeResultHandler
import app.util2.ImageProxyCloser
import com.google.mlkit.vision.common.InputImage
import com.telbevo.remember.databinding.ScanSlideViewBinding
import com.telbevo.remember.ui.slideview.ScanSlideView
import java.io.ByteArrayOutputStream
import kotlin.math.absoluteValue

/**
 * Our custom image analysis class.
 *
 * <p>All we need to do is override the function `analyze` with our desired operations. Here,
 * we compute the average luminosity of the image by looking at the Y plane of the YUV frame.
 */
class LuminosityAndBarcodeAnalyzer(
    val previewSize: Size,
    val scanSlideHolder: ScanSlideHolder,
) : ImageAnalysis.Analyzer {

    // Barcode format flags: QR code and EAN-13
    private val scanner =
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(256, 0x20).build()
        )

    override fun analyze(image: ImageProxy) {
        // Since format in ImageAnalysis is YUV, image.planes[0] contains the luminance plane
        val buffer = image.planes[0].buffer

        // Extract image data from the plane buffer
        buffer.rewind()
        // rewind plus remaining() covers the whole plane buffer, row padding included. get then
        // leaves the position at the limit, and the byte mask later maps, for example, byte -1 to
        // 255.
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)

        // Convert the data into an array of pixel values
        val data = bytes.map { it.toInt() and 0xFF }
        // Compute average luminance for the image
        val luma = data.average()

        // Both casts assume a ScanSlideView with a ScanSlideViewBinding; any other type throws
        // ClassCastException.
        val scanSlideView = scanSlideHolder.scanSlideView as ScanSlideView
        // The luma reaches the panel only while its flash button is enabled.
        if ((scanSlideView.binding as ScanSlideViewBinding).flashButton.isEnabled) {
            CoroutineLauncher.launch(
                CoroutineLauncher.scope(),
                null,
                { ScanSlideUpdateCoroutine2(luma, scanSlideView).update() },
                3
            )
        }

        // A frame with no backing Image is closed before returning, because CameraX delivers no
        // further frames to an analyzer until the current ImageProxy is closed.
        val mediaImage = image.image ?: run {
            image.close()
            return
        }
        val rect = mediaImage.cropRect
        val format = mediaImage.format
        val width: Int = rect.width()
        val height: Int = rect.height()
        val planes = mediaImage.planes
        // For a 12-bit 4:2:0 format with a 640x480 crop, this is 460800 bytes: luma first, then
        // chroma.
        val data1 = ByteArray(width * height * ImageFormat.getBitsPerPixel(format) / 8)
        val rowData = ByteArray(planes[0].rowStride)
        // Copy the cropped YUV planes into an NV21 array (Y first, then interleaved V/U)
        var channelOffset = 0
        var outputStride = 1
        // Plane 2 writes even offsets and plane 1 writes odd offsets after the luma, which
        // interleaves the chroma as V,U.
        for (i in planes.indices) {
            when (i) {
                0 -> {
                    channelOffset = 0
                    outputStride = 1
                }

                1 -> {
                    channelOffset = width * height + 1
                    outputStride = 2
                }

                2 -> {
                    channelOffset = width * height
                    outputStride = 2
                }
            }
            val buffer2 = planes[i].buffer
            val rowStride = planes[i].rowStride
            val pixelStride = planes[i].pixelStride
            val shift = if (i == 0) 0 else 1
            val w = width shr shift
            val h = height shr shift
            // The position is set absolutely from the crop origin, which also undoes the luma read
            // above that left plane 0 at its limit.
            buffer2.position(rowStride * (rect.top shr shift) + pixelStride * (rect.left shr shift))
            for (row in 0 until h) {
                var length: Int
                // Tightly packed luma is bulk-copied. Other rows are read into rowData and every
                // pixelStride-th byte is picked out.
                if (pixelStride == 1 && outputStride == 1) {
                    length = w
                    buffer2[data1, channelOffset, length]
                    channelOffset += length
                } else {
                    // Only the span from the first to the last sample is read, since the final row
                    // may hold fewer than pixelStride*w bytes.
                    length = (w - 1) * pixelStride + 1
                    buffer2[rowData, 0, length]
                    for (col in 0 until w) {
                        data1[channelOffset] = rowData[col * pixelStride]
                        channelOffset += outputStride
                    }
                }
                // No skip is made after the last row, because moving the position beyond the limit
                // would throw.
                if (row < h - 1) {
                    buffer2.position(buffer2.position() + rowStride - length)
                }
            }
        }
        val yuvImage = YuvImage(data1, ImageFormat.NV21, image.width, image.height, null)
        val baos = ByteArrayOutputStream()
        yuvImage.compressToJpeg(Rect(0, 0, image.width, image.height), 100, baos)
        val jpegByteArray = baos.toByteArray()
        var bitmap = BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.size)
        val rotation = image.imageInfo.rotationDegrees.absoluteValue
        // Crop the bitmap to the aspect ratio of the preview
        if (rotation == 90 || image.imageInfo.rotationDegrees.absoluteValue == 270) {
            if (image.width > image.height) {
                // Example: a 640x480 frame at 90 degrees with a 1080x1920 preview keeps 360 rows,
                // so h is 120 and the crop starts at row 60.
                val h: Int = image.height - (image.width.toFloat() / previewSize.height * previewSize.width)
                    .toInt()

                bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    h / 2,
                    bitmap.width,
                    bitmap.height - h
                )
            }
        } else {
            if (image.height > image.width) {
                // A 480x640 upright frame with the same preview keeps 360 columns, so w is 120 and
                // the crop starts at column 60.
                val w: Int = image.width - (image.height.toFloat() / previewSize.height * previewSize.width)
                    .toInt()
                bitmap =
                    Bitmap.createBitmap(bitmap, w / 2, 0, image.width - w, image.height)
            }
        }
        val input =
            InputImage.fromBitmap(bitmap, image.imageInfo.rotationDegrees)

        // These are preview-to-input ratios; a 1920-tall preview over a 640-tall input gives a
        // heightFactor of 3.0.
        val widthFactor: Float = previewSize.width.toFloat() / input.width
        val heightFactor: Float = previewSize.height.toFloat() / input.height
        // The completion listener fires after either success or failure, so ImageProxyCloser
        // receives the frame in both cases.
        scanner.process(input)
            .addOnSuccessListener(
                TaskExecutors.ioExecutor,
                LoadPreferenceJob(
                    BarcodeResultHandler(this, widthFactor, heightFactor, 1),
                    13
                )
            )
            .addOnFailureListener(TaskExecutors.ioExecutor, ActivityResultHandler(13))
            .addOnCompleteListener(ImageProxyCloser(image, 1))
    }
}
