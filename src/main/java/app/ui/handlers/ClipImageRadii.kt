package app.ui.handlers

import com.telbevo.remember.widget.ClipImageView

/**
 * The view's corner radii as x/y pairs (left-top, right-top, right-bottom, left-bottom), read from
 * its public corner properties, for the preview transition to start from the same rounding.
 */
val ClipImageView.radii: FloatArray
    get() = floatArrayOf(
        leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
        rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius,
    )
