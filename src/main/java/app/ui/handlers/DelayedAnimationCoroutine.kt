/*
 * Waits until 400 ms have passed since the fragment's init time, then fades its recycler view in
 * over 400 ms.
 */
package app.ui.handlers

import app.util2.ViewUtils2
import com.telbevo.remember.databinding.UnitFragmentBinding
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import kotlinx.coroutines.delay

suspend fun delayedAnimation(
    curTime: Long,
    fragment: GoodsTagFragment,
) {
    val initTime = fragment.initTime
    // After 150 ms elapsed this waits 250 ms; past 400 ms the value is negative and delay returns
    // at once.
    val delay = 400 - (curTime - initTime)
    delay(delay)
    ViewUtils2.fadeIn(
        (fragment.binding as UnitFragmentBinding).recyclerView,
        400,
    )
}
