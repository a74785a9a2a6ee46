/*
 * Pads the time since the fragment's start up to 400 ms, then fades in its recycler view over 400
 * ms.
 */
package app.ui.handlers

import app.coroutines.CoroutineLauncher
import app.util2.ViewUtils2
import com.telbevo.remember.databinding.UnitFragmentBinding
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment

/**
 * 从开始时间起补足 400ms 后淡入列表
 */
suspend fun delayedHide(startTime: Long, fragment: GoodsCategoryFragment) {
    // Example: fragment.startTime 1000 and startTime 1150 give 400 − 150 = 250 ms of waiting.
    val delay = 400L - (startTime - fragment.startTime)
    CoroutineLauncher.delay(delay)
    val binding = fragment.binding as UnitFragmentBinding
    ViewUtils2.fadeIn(binding.recyclerView, 400L)
}
