/*
 * Runs a repeating counter adjustment for a StockpileSlideView. Modes 2 and above (any mode other
 * than 0 or 1) set the shared running flag, start a new thread with mode 0 or mode 1 respectively,
 * and store that thread on the holder. Modes 0 and 1 loop while the flag stays true, launching one
 * adjust coroutine per pass and then sleeping. The flag and the interval are Ref holders shared
 * with the caller, so clearing the flag from outside stops the loop.
 */
package app.slide

import app.coroutines.CoroutineLauncher

import kotlin.jvm.internal.Ref

class PollingRunnable(
    val counterRunning: Ref.BooleanRef,
    val interval: Ref.LongRef,
    val holder: StockpileSlideView,
    val mode: Int,
) : Runnable {
    
    override fun run() {
        when (mode) {
            0 -> {
                // The flag is checked once per pass, so clearing it ends the loop only after the
                // current sleep finishes.
                while (counterRunning.element) {
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scope(),
                        block = AdjustCountCoroutine(holder, null),
                    )
                    Thread.sleep(interval.element)
                    // the repeat delay drops to 300 ms, then 200 ms, then 120 ms
                    interval.element = when {
                        // Worked example: a start of 500 gives sleeps of 500, 300, 200, 120, 120.
                        // Any start from 301 to 399 goes straight to 120.
                        interval.element >= 400L -> 300L
                        interval.element == 300L -> 200L
                        else -> 120L
                    }
                }
            }
            1 -> {
                while (counterRunning.element) {
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scope(),
                        block = ReverseAdjustCountCoroutine(holder, null),
                    )
                    Thread.sleep(interval.element)
                    // Same schedule as mode 0, and it reads the same shared interval, so it
                    // continues from whatever value that holder has.
                    interval.element = when {
                        interval.element >= 400L -> 300L
                        interval.element == 300L -> 200L
                        else -> 120L
                    }
                }
            }
            2 -> {
                // The flag is set before the thread starts, so the new loop's first check passes.
                counterRunning.element = true
                Thread(
                    PollingRunnable(counterRunning, interval, holder, 0)
                ).also { holder.longClickThread = it }.start()
            }
            else -> {
                counterRunning.element = true
                Thread(
                    PollingRunnable(counterRunning, interval, holder, 1)
                ).also { holder.longClickThread = it }.start()
            }
        }
    }
}
