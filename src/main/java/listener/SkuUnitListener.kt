package listener

/**
 * Holds a screen and a second object for the listeners of its list or slide view: the unit list's
 * fragment and adapter, the image list's fragment and adapter, the barcode slide's fragment and
 * context.
 */
class SkuUnitListener(val fragment: Any?, private val second: Any?) {
    val adapter: Any?
        get() = second

    val context: Any?
        get() = second
}
