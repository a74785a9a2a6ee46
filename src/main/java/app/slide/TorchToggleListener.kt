/*
 * A click listener for a ScanSlideView that flips its scanPaused flag. The hint text, the switch
 * camera button's image and the torch then follow the new value. Both mode branches run the same
 * steps, so the mode does not change the outcome.
 */
package app.slide

import android.view.View
import androidx.camera.core.Camera
import app.util2.getLocalizedString
import com.telbevo.remember.ui.slideview.ScanSlideView

class TorchToggleListener(
    private val view: ScanSlideView,
    private val camera: Camera,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val torchOffResId = 2131165401
        when (mode) {
            0 -> {
                view.scanPaused = !view.scanPaused
                view.binding.hintText.text =
                    if (view.scanPaused) getLocalizedString(2131820665) else getLocalizedString(2131820664)
                view.binding.switchCameraButton.setImageResource(
                    if (view.scanPaused) 2131165402 else torchOffResId
                )
                // The torch is on exactly when scanPaused is true after the flip; a first click
                // from false turns it on.
                camera.cameraControl.enableTorch(view.scanPaused)
            }

            else -> {
                view.scanPaused = !view.scanPaused
                view.binding.hintText.text =
                    if (view.scanPaused) getLocalizedString(2131820665) else getLocalizedString(2131820664)
                view.binding.switchCameraButton.setImageResource(
                    if (view.scanPaused) 2131165402 else torchOffResId
                )
                camera.cameraControl.enableTorch(view.scanPaused)
            }
        }
    }
}
