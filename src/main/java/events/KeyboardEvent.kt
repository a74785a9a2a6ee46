package events

/**
 * Posted on EventBus when the soft keyboard shows, hides or changes height. Subscribers match on
 * type's ordinal (1: visibility, 2: height), so the constants keep this order. A subscriber that
 * has dealt with a hide sets handled.
 */
class KeyboardEvent(val type: EventType, val visible: Boolean, val height: Int) {
    /**
     * Mutable, so one subscriber can mark a hide as dealt with for the later ones.
     */
    var handled = false

    enum class EventType {
        NONE,
        VISIBILITY_CHANGED,
        HEIGHT_CHANGED,
    }
}
