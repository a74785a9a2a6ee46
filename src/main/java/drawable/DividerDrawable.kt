package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** An empty divider that only keeps [width] or [height] of space between a layout's children. */
class DividerDrawable(private val width: Int? = null, private val height: Int? = null) : Drawable() {
    override fun draw(canvas: Canvas) {}

    override fun getIntrinsicWidth(): Int = width ?: 0

    override fun getIntrinsicHeight(): Int = height ?: 0

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
