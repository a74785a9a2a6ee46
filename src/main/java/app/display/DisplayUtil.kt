/*
 * Converts 50 dp to pixels by multiplying by display density, so density 2.0 gives 100.
 */
package app.display

import android.content.Context

object DisplayUtil {
    // 50 dp converted to pixels
    @JvmStatic
    fun fiftyDp(context: Context): Float {
        val scale= context.resources.displayMetrics.density
        return 50*scale
    }
}
