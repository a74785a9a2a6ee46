package app.color

import android.graphics.Color
import kotlin.math.roundToInt

/** Colour helpers for pressed and translucent states. */
object ColorUtils {
    /** The pressed-state shade of a colour: same hue and alpha, 10% less brightness. */
    @JvmStatic
    fun darken(color: Int): Int {
        val hsv = FloatArray(3)
        // colorToHSV drops alpha, so it is put back from color below.
        Color.colorToHSV(color, hsv)
        // Scaled, not subtracted: value 0.8 becomes 0.72, and black stays black.
        hsv[2] *= 0.9f
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    /** The colour with its alpha replaced by alpha (0..1). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int =
        (color and 0x00FFFFFF) or ((alpha * 255).roundToInt().coerceIn(0, 255) shl 24)
}
