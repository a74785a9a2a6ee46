package anim

import android.animation.Animator
import android.view.View
import app.util2.ViewUtils2

/** Static access to the view fades, for Java callers that name them here. */
object ViewAnimations {
    /**
     * Java can omit trailing arguments; omitted ones are passed on as 0 or null.
     */
    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long = 0L, listener: Animator.AnimatorListener? = null, defaultsMask: Int = 0) =
        ViewUtils2.fadeIn(view, duration, listener, defaultsMask)
}
