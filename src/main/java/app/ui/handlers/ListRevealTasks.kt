package app.ui.handlers

import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutine blocks that ApiResponseHandler launches when a list arrives within 400 ms of its
 * screen opening: each waits out the rest of the window, then fades the list in. The trailing
 * parameter is the unused continuation slot of the compiled form, always null.
 */

fun CategoryScrollTask(startTime: Long, fragment: GoodsCategoryFragment, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { delayedHide(startTime, fragment) }

/**
 * startTime is when the screen opened; each screen has its own helper that waits out the rest of
 * the window.
 */
fun TagScrollTask(startTime: Long, fragment: GoodsTagFragment, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { delayedAnimation(startTime, fragment) }

/**
 * The unit screen's wait is a task object rather than a function, but it is started the same way.
 */
fun UnitScrollTask(startTime: Long, fragment: UnitFragment, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { UnitFragmentDelayTask(startTime, fragment).execute() }
