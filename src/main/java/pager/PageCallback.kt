package pager

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import kotlin.math.abs
import kotlin.math.min

/**
 * Follows the preview image while it is dragged down to close: the black backdrop of [fragment]
 * fades towards clear as the image moves, and is black again when the image springs back.
 */
class PageCallback(
    val context: Context,
    val fragment: PreviewImagesFragment,
    private val evaluator: ArgbEvaluator,
    val kind: Int,
) {
    /** The image now sits [translationY] px from its place; a drag over the whole screen height clears the backdrop. */
    fun onTranslationChanged(translationY: Float) {
        val root = fragment.view ?: return
        val height = root.height.takeIf { it > 0 } ?: return
        val fraction = min(1f, abs(translationY) / height)
        root.setBackgroundColor(evaluator.evaluate(fraction, Color.BLACK, Color.TRANSPARENT) as Int)
    }

    fun setOverlayAlpha(translationY: Float) = onTranslationChanged(translationY)
}
