package androidx.profileinstaller

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Posted to a view's parent once laid out: widens the view's touch area by [extent] px on every
 * side through a TouchDelegate set on [parent].
 */
class iIi1I11l_2(private val extent: Int, private val view: View, private val kind: Int, private val parent: View) : Runnable {
    override fun run() {
        val bounds = Rect()
        // The hit rect is in the parent's coordinates, as TouchDelegate wants; before layout it is
        // empty.
        view.getHitRect(bounds)
        bounds.inset(-extent, -extent)
        parent.touchDelegate = TouchDelegate(bounds, view)
    }
}
