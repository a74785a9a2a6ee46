package app.slide2

/** Told when a slide panel closes: onDismiss as it is dismissed, onDismissed once it has left. */
interface DismissObserver {
    /**
     * onDismissed runs after the panel has been detached from its parent.
     */
    fun onDismiss()

    fun onDismissed()
}
