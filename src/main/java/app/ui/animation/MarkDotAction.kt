/*
 * Immutable pairing of a Rect with a Runnable, compared by value.
 */
package app.ui.animation

data class MarkDotAction(
    val rect: android.graphics.Rect,
    val action: Runnable
)
