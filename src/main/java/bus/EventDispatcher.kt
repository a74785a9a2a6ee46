package bus

import org.greenrobot.eventbus.EventBus

/** Posts app events (toasts, refreshes) on the default EventBus. */
class EventDispatcher private constructor(private val bus: EventBus) {
    /**
     * Only subscribers registered for the event's type receive it.
     */
    fun dispatch(event: Any) = bus.post(event)

    companion object {
        // Each call builds a new wrapper, but all of them post to the same default bus.
        @JvmStatic
        fun instance(): EventDispatcher = EventDispatcher(EventBus.getDefault())
    }
}
