package app.ui.handlers

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * 目标视图信息
 */
data class TransitionDstViewInfo(
    val drawable: Drawable,
    val location: IntArray,
    val size: IntArray,
    val radii: FloatArray,
    val scaleType: ImageView.ScaleType
)
