package app.ui.handlers

import app.util2.ViewUtils2
import com.telbevo.remember.ui.fragment.UnitFragment
import kotlinx.coroutines.delay

class UnitFragmentDelayTask(
    private val startTime: Long,
    private val fragment: UnitFragment
) {
    suspend fun execute() {
        val endTime = fragment.createdTime
        // For example, a start 150 ms after creation waits 250 ms. At 400 ms or later, delay
        // returns at once.
        val diff = startTime - endTime
        // Wait out whatever remains of the 400 ms window before fading the view in
        delay(400 - diff)
        ViewUtils2.fadeIn(
            fragment.binding.recyclerView,
            400,
            null,
            14
        )
    }
}
