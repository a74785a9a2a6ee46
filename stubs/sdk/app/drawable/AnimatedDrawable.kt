// Stand-in for a Lottie-style animated drawable merged into AnimationUpdateListener (kind 5, which
// nothing creates); no served artifact holds it under these names. Only the called members, no work.
package app.drawable

enum class AsyncMode { AUTOMATIC, ENABLED, DISABLED }

interface AnimatedLayer {
    fun updateProgress(progress: Float)
}

interface ProgressAnimator {
    fun currentValue(): Float
}

abstract class AnimatedDrawable : android.graphics.drawable.Drawable() {
    abstract val asyncMode: AsyncMode?
    abstract val layer: AnimatedLayer?
    abstract val animator: ProgressAnimator
}
