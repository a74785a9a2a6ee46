/*
 * Clips the children of a frame layout to a rounded rectangle whose corners can each have their
 * own radius. The radii come from styled attributes, where one shared radius overrides the
 * per-corner values. Each change rebuilds the clip path from the current bounds, and a size change
 * rebuilds it with the new bounds. dispatchDraw clips only while at least one radius is non-zero,
 * so a layout with all radii at zero draws its children without a clip path.
 */
package com.telbevo.remember.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telbevo.remember.R
import java.util.Arrays
import kotlin.math.max

class ClipRadiusLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Empty until onSizeChanged, so paths built during init have no area until the layout gets a
     * size.
     */
    private var bounds: RectF = RectF()
    private val clipPath: Path = Path()

    // Corner radii as x/y pairs: left-top, right-top, right-bottom, left-bottom.
    private var radii: FloatArray = FloatArray(size = 8)
    /**
     * False during the setter calls in init, so setRadii does not invalidate before construction
     * ends.
     */
    private val initialized: Boolean

    var leftTopRadius: Float = 0.0f
        set(value: Float) {
            field = max(value, 0.0f)
            radii[0] = field
            radii[1] = field
            setRadii(radii)
        }

    var leftBottomRadius: Float = 0.0f
        set(value: Float) {
            field = max(value, 0.0f)
            radii[6] = field
            radii[7] = field
            setRadii(radii)
        }

    var rightTopRadius: Float = 0.0f
        set(value: Float) {
            field = max(value, 0.0f)
            radii[2] = field
            radii[3] = field
            setRadii(radii)
        }

    var rightBottomRadius: Float = 0.0f
        set(value: Float) {
            field = max(value, 0.0f)
            radii[4] = field
            radii[5] = field
            setRadii(radii)
        }

    init {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.attrsThird)

        val mainRadius: Float = array.getDimensionPixelSize(
            R.styleable.attrsThird_custom_radius_radius,
            0
        ).toFloat()
        // A shared radius of zero falls back to the four corner attributes.
        if (mainRadius == 0.0f) {
            leftTopRadius = array.getDimensionPixelSize(
                R.styleable.attrsThird_custom_left_top_radius,
                0
            ).toFloat()
            leftBottomRadius = array.getDimensionPixelSize(
                R.styleable.attrsThird_custom_left_bottom_radius,
                0
            ).toFloat()
            rightTopRadius = array.getDimensionPixelSize(
                R.styleable.attrsThird_custom_right_top_radius,
                0
            ).toFloat()
            rightBottomRadius = array.getDimensionPixelSize(
                R.styleable.attrsThird_custom_right_bottom_radius,
                0
            ).toFloat()
        } else {
            leftTopRadius = mainRadius
            leftBottomRadius = mainRadius
            rightTopRadius = mainRadius
            rightBottomRadius = mainRadius
        }
        array.recycle()

        initialized = true

        // Stops at the first non-zero entry; all eight at zero means no rounding.
        val tryRadiiOption: Boolean = run {
            var foundNonEmptyValue = false
            for (radius in this.radii)
                if (radius != 0.0f) {
                    foundNonEmptyValue = true
                    break
                }
            foundNonEmptyValue
        }

        // Child and padding clipping are switched on only when some corner is rounded; otherwise
        // the FrameLayout settings are left as they are.
        if (tryRadiiOption) {
            this.setClipChildren(true)
            this.setClipToPadding(true)
        }
    }

    /**
     * Clipping in dispatchDraw limits the children's drawing, and restoreToCount removes the clip
     * afterwards.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()

        val tryRadiiOption: Boolean = run {
            var foundNonEmptyValue = false
            for (radius in this.radii)
                if (radius != 0.0f) {
                    foundNonEmptyValue = true
                    break
                }
            foundNonEmptyValue
        }

        // With every radius at zero the path would be the plain bounds, so the clip is skipped.
        if (tryRadiiOption)
            canvas.clipPath(clipPath)


        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Bounds follow the new size, and the path is rebuilt with the current radii.
        bounds = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        clipPath.close()
    }

    /**
     * Returns the live array, but setRadii and the corner setters install a fresh copy, so later
     * writes to it reach the clip only through another path rebuild.
     */
    fun getRadii(): FloatArray {
        return radii
    }

    fun setRadii(value: FloatArray) {
        // Stores a copy, so the caller can keep changing its own array; addRoundRect below still
        // needs at least eight entries.
        radii = Arrays.copyOf(value, value.size)
        clipPath.reset()
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        clipPath.close()

        if (initialized) {
            invalidate()
        }
    }

    fun setRadius(value: Float) {
        // Sets every x and y entry to the same radius.
        val array: FloatArray = FloatArray(radii.size) { value }
        setRadii(array)
    }
}
