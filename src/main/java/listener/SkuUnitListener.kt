package listener

import app.slide.SlideMarker

/**
 * Marks a slide view as opened from a screen: holds that screen and its context. The unit and image
 * lists hold their fragment and adapter in the same way (adapter is the second object).
 */
class SkuUnitListener(val fragment: Any?, val context: Any?) : SlideMarker {
    /**
     * adapter is the same object as context, the second constructor argument.
     */
    val adapter: Any?
        get() = context
}
