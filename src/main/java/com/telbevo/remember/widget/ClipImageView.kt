/*
 * Shows an image clipped to a rounded rectangle whose four corners can each have their own radius.
 * The radii come from styled attributes, where one shared radius overrides the per-corner values.
 * Every radius change rebuilds the clip path from the current bounds, and a size change rebuilds
 * it with the new bounds. onDraw clips the canvas to that path around the normal image drawing.
 */
package com.telbevo.remember.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.telbevo.remember.R
import java.util.Arrays
import kotlin.math.max

class ClipImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs, 0) {

    /**
     * Stays empty until onSizeChanged, so paths built during init have no area until the view gets
     * a size.
     */
    private var bounds: RectF = RectF()
    private val clipPath: Path = Path()

    // Corner radii as x/y pairs: left-top, right-top, right-bottom, left-bottom.
    @JvmField var radii: FloatArray = FloatArray(size = 8)
    /**
     * False while init runs the corner setters, which keeps setRadii from invalidating a view that
     * is not finished.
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
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.attrsSecond)

        val mainRadius: Float = array.getDimensionPixelSize(
            R.styleable.attrsSecond_custom_radius,
            0,
        ).toFloat()

        // A zero shared radius means the per-corner attributes are used; otherwise, for example
        // 12px, all eight entries become 12.
        if (mainRadius == 0.0f) {
            leftTopRadius = array.getDimensionPixelSize(
                R.styleable.attrsSecond_custom_left_top_radius,
                0,
            ).toFloat()
            leftBottomRadius = array.getDimensionPixelSize(
                R.styleable.attrsSecond_custom_left_bottom_radius,
                0,
            ).toFloat()
            rightTopRadius = array.getDimensionPixelSize(
                R.styleable.attrsSecond_custom_right_top_radius,
                0,
            ).toFloat()
            rightBottomRadius = array.getDimensionPixelSize(
                R.styleable.attrsSecond_custom_right_bottom_radius,
                0,
            ).toFloat()
        } else {
            leftTopRadius = mainRadius
            leftBottomRadius = mainRadius
            rightTopRadius = mainRadius
            rightBottomRadius = mainRadius
        }

        array.recycle()

        initialized = true
    }

    /**
     * Keeps the array it is given, so the corner setters can pass radii back in after changing it
     * in place.
     */
    private fun setRadii(value: FloatArray) {
        radii = value
        clipPath.reset()
        // addRoundRect reads eight values, so an array with fewer entries makes this call throw.
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        clipPath.close()

        if (initialized) {
            invalidate()
        }
    }

    /**
     * Returns the live array, so writes to it change the clip on the next path rebuild.
     */
    fun getRadii(): FloatArray {
        return radii
    }

    override fun onDraw(canvas: Canvas) {
        // save and restoreToCount keep the clip limited to this view's own drawing.
        val saveCount: Int = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The path has to be rebuilt here because it was built with the old bounds.
        bounds = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        clipPath.close()
    }

    fun setRadiiArray(array: FloatArray) {
        // A copy is stored, so later changes to the caller's array do not reach the clip.
        setRadii(Arrays.copyOf(array, array.size))
    }

    fun setRadius(value: Float) {
        // Sets all eight x and y entries to the same value.
        val array: FloatArray = FloatArray(radii.size) { value }
        setRadii(array)
    }
}
