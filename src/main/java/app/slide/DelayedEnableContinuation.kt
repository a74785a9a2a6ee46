/*
 * Waits 200 milliseconds, then re-enables the owner's edit text.
 */
package app.slide

import kotlinx.coroutines.delay

class DelayedEnableContinuation(
    private val owner: StockpileSlideView,
) {
    suspend fun run() {
        delay(200)

        owner.binding.editText.isEnabled = true
    }
}
