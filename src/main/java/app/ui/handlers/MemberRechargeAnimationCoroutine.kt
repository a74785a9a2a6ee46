/*
 * One second after it is called, this suspend function starts an endless horizontal sweep
 * animation across the member card. Each pass runs for three seconds, from 200 dp left of the card
 * to 200 dp past its measured width. Every frame goes to AnimationUpdateListener with mode 2.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.view.View
import app.util2.ViewUtils2
import com.telbevo.remember.databinding.SpecialMemberFragmentBinding
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import kotlinx.coroutines.delay

suspend fun animateMemberRecharge(fragment: MemberRechargeFragment) {
    delay(1000L)
    val binding = fragment.binding as SpecialMemberFragmentBinding
    // The width is read once, after the delay; later size changes do not alter the range.
    val width = binding.cardView.measuredWidth
    val t1 = ValueAnimator.ofFloat(
        ViewUtils2.dipToPx(fragment.context, -200.0f),
        width + ViewUtils2.dipToPx(fragment.context, 200.0f)
    )
    t1.addUpdateListener(AnimationUpdateListener(fragment, 2))
    t1.duration = 3000L
    // -1 repeats forever; it is cancelled when the card leaves the window and restarted if it returns.
    t1.repeatCount = -1
    binding.cardView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The isStarted check keeps a running sweep from being restarted.
            if (!t1.isStarted) t1.start()
        }

        override fun onViewDetachedFromWindow(v: View) {
            t1.cancel()
        }
    })
    // The first start happens here, whether or not the card is attached yet.
    t1.start()
}
