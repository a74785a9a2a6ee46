package util2

import android.content.Context

/** Screen measures for slide panels: getScreenSize is the screen's height in pixels. */
object ScreenUtils {
    /**
     * Element 1 of the size is the height; the width isn't used here.
     */
    @JvmStatic
    fun getScreenSize(context: Context): Float = app.util2.getScreenSize(context)[1].toFloat()
}
