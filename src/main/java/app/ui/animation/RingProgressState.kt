package app.ui.animation

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class RingProgressState {
    lateinit var mColors: IntArray
    var alpha = 0
    var backgroundColor = 0
    val bounds = RectF()
    val ringPaint: Paint = Paint()
    val arrowPaint: Paint = Paint()

    // Current value of the drawable's progress bar start, as set externally
    var startTrim = 0f

    // Current value of the drawable's progress bar end, as set externally
    var endTrim = 0f

    // Current rotation of the drawable's progress bar, as set externally
    var rotation = 0f
    var strokeWidth = 0f

    @JvmField
    var colorIndex = 0

    var ringAngle = 0.0
    var centerRadius = 0f
    var arrowSize = 0f
    var arrowOffset = 0f
    var showArrow = false
    var arrowScale = 0f
    var arrowPath: Path? = null
    var arrowHeight = 0f

    // Color of the ring, as part of the progress bar, currently being used to
    // draw the ring.
    var currentColor = 0

    /**
     * mColors must be set first, and index must lie within it.
     */
    fun setColorIndex(index: Int) {
        colorIndex = index
        currentColor = mColors[colorIndex]
    }

    init {
        arrowSize = 5f
        arrowOffset = 2.5f
        // A square cap extends each arc end by half the stroke width.
        ringPaint.strokeCap = Paint.Cap.SQUARE
        ringPaint.isAntiAlias = true
        ringPaint.style = Paint.Style.STROKE
        arrowPaint.style = Paint.Style.FILL
        arrowPaint.isAntiAlias = true
    }
}
