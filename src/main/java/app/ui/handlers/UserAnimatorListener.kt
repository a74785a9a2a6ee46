/*
 * When an avatar animation ends, the avatar's scale is set to zero on both axes, so it stays
 * hidden afterwards; both animType branches do the same.
 */
package app.ui.handlers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.telbevo.remember.ui.fragment.UserFragment

class UserAnimatorListener(val fragment: UserFragment, val animType: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (animType) {
            0 -> {
                super.onAnimationEnd(animation)
                fragment.binding.avatar.scaleX = 0f
                fragment.binding.avatar.scaleY = 0f
            }
            else -> {
                super.onAnimationEnd(animation)
                fragment.binding.avatar.scaleX = 0f
                fragment.binding.avatar.scaleY = 0f
            }
        }
    }
}
