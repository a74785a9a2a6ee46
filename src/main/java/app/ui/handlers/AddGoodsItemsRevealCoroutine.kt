/*
 * Runs as a coroutine body: it suspends for 100 ms, then starts 200 ms alpha animations to 1.0 on
 * the fragment's scroll view and card container, both using one interpolator.
 */
package app.ui.handlers

import anim.AnimationInterpolators
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Fades in the scroll view and the card container after a short delay.
 */
class AddGoodsItemsRevealCoroutine(
    val fragment: AddGoodsItemsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends and can be cancelled, so cancelling the scope during this wait skips both
        // animations.
        delay(100L)
        val async = fragment.binding.scrollView.animate()
        async.alpha(1.0f)
        async.setDuration(200L)
        val interpolator = AnimationInterpolators.standard
        async.setInterpolator(interpolator)
        async.start()
        val async2 = fragment.binding.cardContainer.animate()
        async2.alpha(1.0f)
        async2.setDuration(200L)
        async2.setInterpolator(interpolator)
        async2.start()
    }
}
