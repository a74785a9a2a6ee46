/*
 * Waits briefly, then fades the add-goods scroll view and card container to full opacity together,
 * so it must run inside a coroutine.
 */
package app.ui.handlers

import anim.AnimationInterpolators
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import kotlinx.coroutines.delay

suspend fun addGoodsFadeIn(fragment: AddGoodsItemsFragment) {

            // Suspends for 100 ms; if the coroutine is cancelled during this wait, neither fade
            // starts.
            delay(100)
            // animate() does not block, so both 200 ms fades start almost at once and run side by
            // side.
            fragment.binding.scrollView
                .animate()
                .apply {
                    alpha(1f)
                    duration = 200
                    interpolator = AnimationInterpolators.DECELERATE
                    start()
                }
            fragment.binding.cardContainer
                .animate()
                .apply {
                    alpha(1f)
                    duration = 200
                    interpolator = AnimationInterpolators.DECELERATE
                    start()
                }
        }
