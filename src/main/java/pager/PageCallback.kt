package pager

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import kotlin.math.abs

/**
 * Follows a preview image that is dragged down to close (PreviewImagesAdapter.pageCallback): the
 * preview's black backdrop fades toward transparent as the image moves away, fully clear once it
 * has moved half the screen height, and darkens again as the image springs back.
 * PreviewImagesFragment creates it with [kind] 2 (its image pager).
 */
class PageCallback(
    private val context: Context,
    private val fragment: PreviewImagesFragment,
    private val argbEvaluator: ArgbEvaluator,
    private val kind: Int
) {
    /** The image now sits [translationY] px from its resting place. */
    fun onTranslationChanged(translationY: Float) {
        // With a screen height of 2000 px the range is 1000 px, so a drag of -500 px gives 0.5,
        // halfway from black to clear.
        val range = context.resources.displayMetrics.heightPixels / 2f
        // A non-positive range gives a fully clear backdrop. Drags past the range stay at 1, and
        // upward drags count like downward ones.
        val fraction = if (range <= 0f) 1f else (abs(translationY) / range).coerceIn(0f, 1f)
        fragment.binding.root.setBackgroundColor(
            argbEvaluator.evaluate(fraction, Color.BLACK, Color.TRANSPARENT) as Int
        )
    }

    /** The spring-back animation's name for [onTranslationChanged]. */
    fun setOverlayAlpha(translationY: Float) = onTranslationChanged(translationY)
}
