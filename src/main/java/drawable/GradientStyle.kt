package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.max

/** One outline ring of a GradientStyle: its colour and width in pixels. */
class DrawableStroke(var color: Int, var width: Float)

/**
 * A rounded rectangle filled with color and outlined by strokes, drawn from the edge inwards, one
 * ring after another. Callers recolour a stroke and then call invalidateSelf().
 */
class GradientStyle(var color: Int, var cornerRadius: Float, vararg strokes: DrawableStroke?) : Drawable() {
    /**
     * Null strokes are dropped. The list stays mutable so strokes can be added or recoloured.
     */
    val strokes: MutableList<DrawableStroke> = strokes.filterNotNull().toMutableList()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.style = Paint.Style.STROKE
        var inset = 0f
        for (stroke in strokes) {
            val half = stroke.width / 2f
            rect.set(bounds)
            // A stroke is centred on its path, so inset by half its width to keep the ring inside.
            // Widths 2 then 4 centre the rings at 1 and 4 pixels in.
            rect.inset(inset + half, inset + half)
            paint.color = stroke.color
            paint.strokeWidth = stroke.width
            // The radius shrinks with the inset so the rings stay concentric, and it stops at 0.
            val radius = max(0f, cornerRadius - inset - half)
            canvas.drawRoundRect(rect, radius, radius, paint)
            inset += stroke.width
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
