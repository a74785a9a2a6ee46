/*
 * Draws an animated progress ring with an optional arrowhead, sized 40 dp square. The arc is held
 * as fractions of a full turn in a RingProgressState, and draw converts those fractions to
 * degrees. A RingAnimation attached to the host view advances that state on each frame, and a
 * RingRepeatListener is told of each repeat. start and stop check the running flag, so repeated
 * calls do nothing, and both reset the ring state. A companion helper blends the ring color
 * between consecutive palette entries near the end of each cycle.
 */
package app.ui.animation

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.ceil
import kotlin.math.min

class SpinnerDrawable(val hostView: BezierWaveHeader) : Drawable(), Animatable {

    val ring = RingProgressState()
    /**
     * Runs on the host view rather than on this drawable; start attaches it there and stop clears
     * it.
     */
    val animation: RingAnimation

    /**
     * Rotation of the whole drawable in degrees, applied around the bounds center before the ring
     * is drawn.
     */
    var rotation: Float = 0f
    var rotationOffset: Float = 0f
    /**
     * Set by start when the ring already shows an arc; that case uses the shorter 666 ms cycle.
     */
    var restarting: Boolean = false
    var running: Boolean = false
    val width: Float
    val height: Float

    init {
        ArrayList<Animation>()
        setColors(*defaultColors)
        val density: Float = Resources.getSystem().displayMetrics.density
        // The intrinsic size is 40 dp, so at density 2 both sides are 80 px.
        width = (40 * density).toFloat()
        height = (40 * density).toFloat()
        ring.setColorIndex(0)
        ring.ringPaint.strokeWidth = 2.5f * density
        ring.arrowSize = 2.5f * density
        ring.ringAngle = 8.75f * density
        ring.arrowWidth = (10.0f * density).toInt()
        ring.arrowHeight = ((5.0f * density).toInt()).toInt()
        val minWidth: Int = min(width.toInt(), height.toInt())
        val ringAngle = ring.ringAngle
        // The inset keeps the stroke and arrow inside the bounds. At density 2, minWidth is 80 and
        // ringAngle is 17.5, which gives 80 / 2 - 17.5 = 22.5. A non-positive ringAngle or a
        // negative minWidth falls back to half the arrow size, rounded up.
        ring.arrowOffset = if (ringAngle <= 0) {
            ceil(ring.arrowSize / 2.0f)
        } else if (minWidth < 0) {
            ceil(ring.arrowSize / 2.0f)
        } else minWidth / 2.0f - ringAngle.toFloat()

        invalidateSelf()
        animation = RingAnimation(this, ring)
        // The animation repeats indefinitely, restarts from the beginning each cycle and uses
        // linear timing.
        animation.repeatCount = -1
        animation.repeatMode = Animation.RESTART
        animation.interpolator = linearInterpolator
        animation.setAnimationListener(RingRepeatListener(this, ring))
    }

    override fun draw(canvas: Canvas) {
        val bounds: Rect = this.bounds
        val saveCount = canvas.save()
        // The drawable's rotation is applied first. restoreToCount undoes it at the end, together
        // with the arrow's rotation.
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY())
        val rect = ring.bounds
        rect.set(bounds)
        rect.inset(ring.arrowOffset, ring.arrowOffset)

        // strokeWidth, centerRadius and rotation hold fractions of a turn. For example,
        // strokeWidth 0.1, centerRadius 0.6 and rotation 0.25 give a start of 126 degrees and a
        // sweep of 306 - 126 = 180 degrees.
        val strokeStart = (ring.strokeWidth + ring.rotation) * 360.0f
        val strokeEnd = (ring.centerRadius + ring.rotation) * 360.0f - strokeStart
        // A zero sweep draws nothing; start and stop reset the ring to that state.
        if (strokeEnd != 0.0f) {
            ring.ringPaint.color = ring.currentColor
            canvas.drawArc(rect, strokeStart, strokeEnd, false, ring.ringPaint)
        }

        if (ring.showArrow) {
            // The arrow path is created once and reset on later frames rather than reallocated.
            var path = ring.arrowPath
            if (path == null) {
                val newPath = Path()
                newPath.fillType = Path.FillType.EVEN_ODD
                ring.arrowPath = newPath
                path = newPath
            } else {
                path.reset()
            }

            // Integer division halves the offset before scaling, so an offset of 22.5 becomes 11
            // times arrowScale.
            val halfArrowOffset = (ring.arrowOffset.toInt() / 2) * ring.arrowScale
            val radius = ring.ringAngle
            // With a zero angle, the tip sits at the bounds center moved right by the radius. The
            // canvas rotation below carries it to the end of the arc.
            val arrowX = (radius * Math.cos(0.0) + bounds.exactCenterX()).toFloat()
            val arrowY = (radius * Math.sin(0.0) + bounds.exactCenterY()).toFloat()

            // Builds a triangle arrowWidth wide and arrowHeight tall, both scaled by arrowScale,
            // pointing down from its top edge.
            path.moveTo(0.0f, 0.0f)
            path.lineTo(ring.arrowWidth * ring.arrowScale, 0.0f)
            path.lineTo((ring.arrowWidth.toFloat() * ring.arrowScale) / 2, ring.arrowHeight.toFloat() * ring.arrowScale)
            path.offset(arrowX - halfArrowOffset, arrowY)
            path.close()

            val paint = ring.arrowPaint
            paint.color = ring.currentColor

            // Rotating to the end of the sweep minus 5 degrees places the arrow just behind the
            // arc's leading edge.
            canvas.rotate((strokeStart + strokeEnd) - 5.0f, bounds.exactCenterX(), bounds.exactCenterY())
            canvas.drawPath(path, paint)
        }

        canvas.restoreToCount(saveCount)
    }

    override fun getIntrinsicHeight(): Int = height.toInt()

    override fun getIntrinsicWidth(): Int = width.toInt()

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {}

    /**
     * Switching palettes restarts at the first color.
     */
    fun setColors(vararg colors: Int) {
        ring.colors = colors
        ring.setColorIndex(0)
    }

    override fun isRunning(): Boolean = running

    /**
     * The drawable is redrawn only when the flag actually changes.
     */
    fun setShowArrow(arrow: Boolean) {
        if (ring.showArrow != arrow) {
            ring.showArrow = arrow
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter is set on the ring paint alone; the arrow paint is left as it is.
        ring.ringPaint.setColorFilter(colorFilter)
        invalidateSelf()
    }

    override fun start() {
        if (!running) {
            animation.reset()
            ring.startingStrokeWidth = ring.strokeWidth
            ring.startingCenterRadius = ring.centerRadius
            ring.startingRotation = ring.rotation

            val view = hostView
            // Equal starting values mean no arc is showing. In that case the ring is zeroed and
            // runs a full 1332 ms cycle; otherwise the current arc is kept and restarting marks a
            // 666 ms cycle.
            if (ring.startingCenterRadius == ring.startingStrokeWidth) {
                ring.setColorIndex(0)
                ring.startingStrokeWidth = 0.0f
                ring.startingCenterRadius = 0.0f
                ring.startingRotation = 0.0f
                ring.strokeWidth = 0.0f
                ring.centerRadius = 0.0f
                ring.rotation = 0.0f

                animation.setDuration(1332L)
                view.startAnimation(animation)
            } else {
                restarting = true
                animation.setDuration(666L)
                view.startAnimation(animation)
            }
            running = true
        }
    }

    override fun stop() {
        if (running) {
            // The animation is cleared on the host before the ring is zeroed, so no further
            // updates arrive and the next draw shows an empty arc.
            hostView.clearAnimation()
            ring.setColorIndex(0)
            ring.startingStrokeWidth = 0.0f
            ring.startingCenterRadius = 0.0f
            ring.startingRotation = 0.0f
            ring.strokeWidth = 0.0f
            ring.centerRadius = 0.0f
            ring.rotation = 0.0f
            setShowArrow(false)
            rotation = 0.0f
            invalidateSelf()
            running = false
        }
    }

    companion object {
        val defaultColors = intArrayOf(-16777216)

        val linearInterpolator = LinearInterpolator()
        val fastOutSlowInInterpolator = FastOutSlowInInterpolator()

        // Blends the current color toward the next one during the last quarter of a cycle.
        fun updateRingColor(interpolatedTime: Float, ring: RingProgressState) {
            // Below 0.75 the color is left unchanged. Above it, e maps 0.75..1 onto 0..1; at
            // 0.875, e is 0.5, so a channel going from 0 to 200 becomes 100.
            if (interpolatedTime > 0.75f) {
                val e = (interpolatedTime - 0.75f) / 0.25f
                val startColor = ring.colors[ring.colorIndex]
                // The next index wraps with modulo, so the last palette entry blends into the
                // first. colors must not be empty.
                val endColor = ring.colors[((ring.colorIndex + 1) % ring.colors.size)]
                // Each of the four 8-bit channels, from the top byte down, is interpolated
                // separately and shifted back into place.
                ring.currentColor = ((((startColor shr 24 and 0xff) +
                    (((endColor shr 24 and 0xff) - (startColor shr 24 and 0xff)) * e).toInt()) shl 24) or
                    (((startColor shr 16 and 0xff) +
                    (((endColor shr 16 and 0xff) - (startColor shr 16 and 0xff)) * e).toInt()) shl 16) or
                    (((startColor shr 8 and 0xff) +
                    (((endColor shr 8 and 0xff) - (startColor shr 8 and 0xff)) * e).toInt()) shl 8) or
                    ((startColor and 0xff) + (e * ((endColor and 0xff) - (startColor and 0xff))).toInt()))
            }
        }
    }
}
