package listener

import app.slide.SlideMarker

/** Marks a slide view as opened from a screen: holds that screen and its context. */
class SkuUnitListener(val fragment: Any?, val context: Any?) : SlideMarker
