package app.ui.handlers

import event.CategoryChangeEvent
import event.RefreshCategoryEvent
import org.greenrobot.eventbus.EventBus

/**
 * Where handlers report a change the user made to shared data: a category change makes the
 * screens that show categories (the main list's tabs) read them again.
 */
class AppLogRegistry private constructor(private val bus: EventBus) {
    /**
     * Every category change posts the same refresh; the event's fields are never read.
     */
    fun record(event: CategoryChangeEvent) {
        bus.post(RefreshCategoryEvent())
    }

    companion object {
        @JvmStatic
        fun instance(): AppLogRegistry = AppLogRegistry(EventBus.getDefault())
    }
}
