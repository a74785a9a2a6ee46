package events

/** Posted on the EventBus when the soft keyboard's height or visibility changes. */
class KeyboardEvent(val type: EventType, val height: Int, val visible: Boolean) {
    enum class EventType {
        HEIGHT_CHANGED,
        VISIBILITY_CHANGED
    }
}
