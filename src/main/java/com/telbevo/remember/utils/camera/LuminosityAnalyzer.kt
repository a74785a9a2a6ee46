package com.telbevo.remember.utils.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/** Receives a value worked out from each frame (here the average luminance). */
typealias SelectionItem<T> = (T) -> Unit

/**
 * Our custom image analysis class.
 *
 * <p>All we need to do is override the function `analyze` with our desired operations. Here,
 * we compute the average luminosity of the image by looking at the Y plane of the YUV frame.
 */
class LuminosityAnalyzer(val callback: SelectionItem<Double>) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        // Since format in ImageAnalysis is YUV, image.planes[0] contains the luminance plane
        val buffer = image.planes[0].buffer

        // Extract image data from the plane buffer
        buffer.rewind()
        // Reads from position 0 to the limit. An empty buffer makes average() return NaN.
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)

        // Convert the data into an array of pixel values
        val data = bytes.map { it.toInt() and 0xFF }
        // Compute average luminance for the image
        val luma = data.average()
        // Pass the new value to the callback
        callback.invoke(luma)
        // Closing lets CameraX deliver the next frame; without it analysis stalls.
        image.close()
    }
}
