package app.ui.handlers

import app.ui.animation.PinchImageCallback
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.widget.PinchImageView

class CropPinchListener(private val fragment: CropImageFragment) : PinchImageCallback {
    override fun onImageBound(pinchImageView: PinchImageView) {
        // While the image is moved or scaled, the crop grid's reference lines fade in.
        fragment.binding.cropCube.animateRefLineAlpha(1.0f)
    }

    override fun onReset() {
        // Only a scaled image is readjusted, with 100L.
        if (!fragment.binding.pinchImage.isScaled()) return
        fragment.adjustImageBounds(100L)
    }
}
