package app.ui.callbacks

/**
 * The crop box's listener: it holds the screen that owns the box. CropAnimatorListener reads
 * [target] back when a box animation starts, to zoom that screen's image. [kind] tells which
 * screen set it (CropImageFragment sets 3).
 */
class FragmentCallback(@JvmField val target: Any?, @JvmField val kind: Int)
