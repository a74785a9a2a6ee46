package app.slide2

/** Told when a slide panel has closed. */
interface DismissObserver {
    fun onDismissed() {}

    fun onDismiss()
}

/** The name SlidePanel keeps its close listeners under. */
typealias DismissListener = DismissObserver
