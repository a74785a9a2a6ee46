package com.telbevo.remember.ui.slideview

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

/**
 * Receives the result of one ImageCapture.takePicture into [file]: the picker's callback gets the
 * file when it was written, or null when the capture failed.
 */
class TakePhotoCallback(
    private val file: File,
    private val view: SelectImageSlideView,
    private val callback: (Any?) -> Any?
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        callback(file)
    }

    override fun onError(exception: ImageCaptureException) {
        // Removed so no file is left from a capture that failed; the picker then gets null instead
        // of the file.
        file.delete()
        callback(null)
    }
}
