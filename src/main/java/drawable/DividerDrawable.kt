package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** An empty spacer of a fixed size, used as a LinearLayout / flexbox divider to space children. */
class DividerDrawable(width: Number = 0, height: Number = 0) : Drawable() {
    /**
     * Fractional sizes are truncated, so 7.9 becomes 7.
     */
    private val spaceWidth = width.toInt()
    private val spaceHeight = height.toInt()

    override fun getIntrinsicWidth(): Int = spaceWidth

    override fun getIntrinsicHeight(): Int = spaceHeight

    /**
     * Draws nothing; only the intrinsic size spaces the children.
     */
    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
