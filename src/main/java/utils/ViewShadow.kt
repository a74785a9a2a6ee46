package utils

import android.os.Build
import android.view.View
import android.widget.TextView

/**
 * Gives the view a soft shadow of [color] spread over [radius] px: a text shadow under a
 * TextView's glyphs, otherwise an elevation shadow in that colour (coloured from Android 9 on).
 */
fun View.setShadowInfo(color: Int, radius: Number) {
    if (this is TextView) {
        // Zero offsets spread the text shadow evenly on every side.
        setShadowLayer(radius.toFloat(), 0f, 0f, color)
    } else {
        elevation = radius.toFloat()
        // The outline shadow colour setters exist from API 28; older versions keep the default
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = color
            outlineSpotShadowColor = color
        }
    }
}
