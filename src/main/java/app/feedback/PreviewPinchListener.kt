/*
 * Notes which preview pages have left their initial image transform. When a page's image is bound
 * with a matrix unequal to a new identity Matrix, its adapter position joins the adapter's
 * listeners list.
 */
package app.feedback

import android.graphics.Matrix
import app.ui.animation.PinchImageCallback
import com.telbevo.remember.ui.adapter.PreviewImagesAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.widget.PinchImageView

// 预览图缩放回调：图片矩阵不再是单位矩阵时记录该条目位置
internal class PreviewPinchListener(
    private val adapter: PreviewImagesAdapter,
    private val holder: BaseViewBindingViewHolder
) : PinchImageCallback {
    override fun onReset() {
    }

    override fun onImageBound(imageView: PinchImageView) {
        val matrix = Matrix()
        val currentMatrix = imageView.getCurrentMatrix(null)
        val listeners = adapter.listeners
        // The contains check keeps each position listed only once.
        if (!listeners.contains(holder.getBindingAdapterPosition()) && currentMatrix != matrix) {
            listeners.add(holder.getBindingAdapterPosition())
        }
    }
}
