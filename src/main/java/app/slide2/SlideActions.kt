/*
 * Turns an integer mode into a one-argument callback. Mode 0 adds the given panel to the
 * activity's slideViews, and mode 1 removes it. Mode 2 and any other value ignore the argument and
 * open one of two fixed pages through openUrl.
 */
package app.slide2

import android.view.View
import app.util2.openUrl
import com.telbevo.remember.ui.base.BaseActivity

class SlideActions(
    private val activity: BaseActivity<*>,
    private val mode: Int,
): (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when(mode) {
            /*start*/ 0 -> {
                // Modes 0 and 1 need a BottomSlideLayout argument; any other argument throws
                // ClassCastException at this cast.
                val target = o as BottomSlideLayout
                activity.slideViews.add(target)
            }
            /*close*/ 1 -> {
                val target = o as BottomSlideLayout
                val iterator = activity.slideViews.iterator()
                // The loop runs over the whole list, so it removes every entry equal to the
                // target, not just the first.
                while(iterator.hasNext()) {
                    val item = iterator.next()
                    if (item == target) {
                        iterator.remove()
                    }
                }
            }
            /*user agreement*/ 2 -> {
                openUrl(activity, "https://vendor.example/user-agreement")
            }
            /*privacy policy*/ else -> {
                openUrl(activity, "https://vendor.example/privacy-policy")
            }
        }
    }
}
