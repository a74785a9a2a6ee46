/*
 * Builds its paints once from the constructor values; each draw then fits the background, optional
 * ring and text to the current bounds, so one instance draws at any size.
 */
package ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * A circle with a short text in its middle: the initial of a name when there is no avatar, or an
 * order number on a picked image. backgroundRes, when given, is drawn instead of the filled circle.
 */
class CircleTextDrawable @JvmOverloads constructor(
    context: Context,
    private val text: String,
    textSizeSp: Float = 18f,
    textColor: Int = -0x1,
    private val backgroundColor: Int = -0x81972c,
    backgroundRes: Int = 0,
    strokeColor: Int = -0x1,
    private val strokeWidth: Int = 0,
) : Drawable() {
    /**
     * Loaded once; when present it takes the fill circle's place and is stretched over the whole
     * bounds, not clipped to a circle.
     */
    private val background: Drawable? = if (backgroundRes != 0) ContextCompat.getDrawable(context, backgroundRes) else null

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = strokeColor
        // The qualified name reads the constructor's strokeWidth; inside apply a bare name would
        // mean the paint's own width.
        strokeWidth = this@CircleTextDrawable.strokeWidth.toFloat()
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
        // Converted from sp with the display's scaled density, so at a scaled density of 2.0 the
        // default 18 becomes 36 px.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.resources.displayMetrics)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The shorter side halved: bounds of 100 by 60 give a radius of 30.
        val radius = minOf(b.width(), b.height()) / 2f
        val cx = b.exactCenterX()
        val cy = b.exactCenterY()
        val bg = background
        if (bg != null) {
            bg.bounds = b
            bg.draw(canvas)
        } else {
            canvas.drawCircle(cx, cy, radius, fillPaint)
        }
        if (strokeWidth > 0) {
            // A ring is drawn centred on its path, so pulling the radius in by half the width
            // keeps it inside: width 4 and radius 30 draw at 28.
            canvas.drawCircle(cx, cy, radius - strokeWidth / 2f, strokePaint)
        }
        val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, cx, baseline, textPaint)
    }

    override fun getIntrinsicWidth(): Int = -1

    override fun getIntrinsicHeight(): Int = -1

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        textPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
