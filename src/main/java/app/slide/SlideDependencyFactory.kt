package app.slide

import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import com.telbevo.remember.utils.CameraLifecycle

internal class SlideDependencyFactory(
    private val slideView: SelectImageSlideView,
    private val kind: Int
) : () -> Any {
    // Kind 0 builds the camera lifecycle, any other kind reads a value from the activity's bar config
    override fun invoke(): Any {
        // Every kind except 0 falls through to the bar config value, so unknown kinds never fail.
        return when (kind) {
            0 -> CameraLifecycle(slideView.activity.lifecycle)
            else -> ImmersionBar.getNavigationBarHeight(slideView.activity)
        }
    }
}
