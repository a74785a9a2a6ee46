package com.telbevo.remember.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A rounded rectangle filled with one colour and outlined by any number of strokes, drawn from the
 * outside in, each inside the previous one.
 */
class MultiStrokeDrawable(
    var color: Int,
    var cornerRadius: Float,
    vararg strokes: Stroke
) : Drawable() {

    class Stroke(var color: Int, var width: Float)

    val strokes: List<Stroke> = strokes.toList()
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
            paint.color = stroke.color
            paint.strokeWidth = stroke.width
            val half = inset + stroke.width / 2
            rect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half)
            val radius = (cornerRadius - half).coerceAtLeast(0f)
            canvas.drawRoundRect(rect, radius, radius, paint)
            inset += stroke.width
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
