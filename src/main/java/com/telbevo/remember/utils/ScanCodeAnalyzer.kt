/*
 * Turns each CameraX analysis frame into a bitmap cropped to the preview's aspect ratio and feeds
 * it to an ML Kit barcode scanner. analyze copies the cropped YUV planes into an NV21 array,
 * compresses that to JPEG and decodes it back into a Bitmap. It then trims the long side so the
 * shape matches previewSize. The scanner task's success goes, on TaskExecutors.ioExecutor, to a
 * BarcodeResultHandler wrapped in LoadPreferenceJob along with preview-to-input size ratios.
 * Failure goes to ActivityResultHandler, and completion in either case hands the frame to
 * ImageProxyCloser.
 */
package com.telbevo.remember.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.LoadPreferenceJob
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import app.lifecycle.ActivityResultHandler
import app.model.UrlFetcher
import app.tasks.TaskExecutors
import app.util2.BarcodeResultHandler
import app.util2.ImageProxyCloser
import com.google.mlkit.vision.common.InputImage
import java.io.ByteArrayOutputStream
import kotlin.math.absoluteValue

class ScanCodeAnalyzer(val previewSize: Size, val listener: UrlFetcher) :
    ImageAnalysis.Analyzer {

    // Barcode format flags: QR code and EAN-13
    private val scanner =
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(256, 0x20).build()
        )

    /**
     * ImageProxy.image is an experimental CameraX API that needs an opt-in, and this suppression
     * covers it.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image ?: return
        val cropRect: Rect = mediaImage.cropRect
        val format: Int = mediaImage.format
        val width: Int = cropRect.width()
        val height: Int = cropRect.height()
        val planes: Array<Image.Plane> = mediaImage.planes
        // The size comes from the format's bits per pixel: a 12-bit 4:2:0 frame with a 640x480
        // crop gives 640*480*12/8 = 460800 bytes.
        val data = ByteArray(width * height * ImageFormat.getBitsPerPixel(format) / 8)
        val rowData = ByteArray(planes[0].rowStride)
        // Copy the cropped YUV planes into an NV21 array (Y first, then interleaved V/U)
        var channelOffset = 0
        var outputStride = 1
        // Plane 0 fills the first width*height bytes. Planes 2 and 1 then write every second byte
        // after that, at even and odd offsets, so the chroma lands as V,U pairs.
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
            val buffer = planes[i].buffer
            val rowStride = planes[i].rowStride
            val pixelStride = planes[i].pixelStride
            // Chroma is half resolution in each direction, so a 640x480 crop yields 320x240
            // samples from planes 1 and 2.
            val shift = if (i == 0) 0 else 1
            val w = width shr shift
            val h = height shr shift
            buffer.position(rowStride * (cropRect.top shr shift) + pixelStride * (cropRect.left shr shift))
            for (row in 0 until h) {
                var length: Int
                // Tightly packed luma is bulk-copied straight into place. Otherwise the row is
                // read into rowData and every pixelStride-th byte is picked out.
                if (pixelStride == 1 && outputStride == 1) {
                    length = w
                    buffer[data, channelOffset, length]
                    channelOffset += length
                } else {
                    // Only the span from the first sample to the last is read, because the final
                    // row of a plane can end before a full pixelStride*w bytes remain.
                    length = (w - 1) * pixelStride + 1
                    buffer[rowData, 0, length]
                    for (col in 0 until w) {
                        data[channelOffset] = rowData[col * pixelStride]
                        channelOffset += outputStride
                    }
                }
                // Skips the row padding. This step is left out after the last row, where moving
                // the position beyond the buffer's limit would throw.
                if (row < h - 1) {
                    buffer.position(buffer.position() + rowStride - length)
                }
            }
        }
        val yuvImage = YuvImage(data, ImageFormat.NV21, image.width, image.height, null)
        val baos = ByteArrayOutputStream()
        yuvImage.compressToJpeg(Rect(0, 0, image.width, image.height), 100, baos)
        val jpegByteArray = baos.toByteArray()
        var bitmap = BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.size)
        val rotation = image.imageInfo.rotationDegrees.absoluteValue
        // Crop the bitmap to the aspect ratio of the preview
        if (rotation == 90 || image.imageInfo.rotationDegrees.absoluteValue == 270) {
            if (image.width > image.height) {
                // Example: a 640x480 frame rotated 90 degrees with a 1080x1920 preview keeps
                // 640/1920*1080 = 360 rows. That makes height 120, so the crop starts at row 60
                // and leaves 640x360, which is 9:16 once rotated.
                val height: Int = image.height - (image.width.toFloat() / previewSize.height * previewSize.width)
                    .toInt()

                bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    height / 2,
                    bitmap.width,
                    bitmap.height - height
                )
            }
        } else {
            if (image.height > image.width) {
                // Upright case: a 480x640 frame with a 1080x1920 preview keeps 360 columns, so
                // width is 120 and the crop starts at column 60.
                val width: Int = (image.width - (image.height.toFloat() / previewSize.height * previewSize.width)
                    .toInt())
                bitmap =
                    Bitmap.createBitmap(bitmap, width / 2, 0, image.width - width, image.height)
            }
        }
        val input =
            InputImage.fromBitmap(bitmap, image.imageInfo.rotationDegrees)

        // Example: a 1080-wide preview over a 360-wide input gives a widthFactor of 3.0.
        val widthFactor: Float = previewSize.width.toFloat() / input.width
        val heightFactor: Float = previewSize.height.toFloat() / input.height
        scanner.process(input)
            .addOnSuccessListener(
                TaskExecutors.ioExecutor,
                LoadPreferenceJob(
                    BarcodeResultHandler(this, widthFactor, heightFactor, 0),
                    12
                )
            )
            .addOnFailureListener(TaskExecutors.ioExecutor, ActivityResultHandler(13))
            .addOnCompleteListener(ImageProxyCloser(image, 0))
    }
}
