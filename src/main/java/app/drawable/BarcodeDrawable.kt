/*
 * Paints bars from a boolean module array: the bounds' width is split evenly among the modules,
 * and each true entry becomes one full-height rectangle in the shared paint.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Draws a one-row barcode: each true module is a black bar over the full height of the bounds. */
class BarcodeDrawable(private val modules: BooleanArray) : Drawable() {
    private val paint = Paint().apply { color = Color.BLACK }

    override fun draw(canvas: Canvas) {
        // With no modules there is nothing to draw, and the width division below would have no
        // count.
        if (modules.isEmpty()) return
        // The width is a float, so 190 px over 95 modules gives 2 px each.
        val moduleWidth = bounds.width().toFloat() / modules.size
        modules.forEachIndexed { i, bar ->
            if (bar) {
                val left = bounds.left + i * moduleWidth
                canvas.drawRect(left, bounds.top.toFloat(), left + moduleWidth, bounds.bottom.toFloat(), paint)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
