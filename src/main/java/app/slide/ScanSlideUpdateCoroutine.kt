/*
 * A suspend lambda with two arguments that shows or hides a scan slide's bottom layout depending
 * on how far the slide is open. invoke builds a fresh instance through create and runs its body at
 * once with Unit.
 */
package app.slide

import app.slide.ResultListener as BiCallback
import com.telbevo.remember.databinding.ScanSlideViewBinding
import com.telbevo.remember.ui.slideview.ScanSlideView
import app.slide.BaseCoroutineScope
import kotlin.coroutines.Continuation
import app.util2.ViewUtils2

class ScanSlideUpdateCoroutine(
    val slidePercent: Double,
    val slideView: ScanSlideView,
    completion: Continuation<*>?
) : BaseCoroutineScope(2, completion), BiCallback {

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return ScanSlideUpdateCoroutine(slidePercent, slideView, completion)
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val coroutine = create(receiver, completion as Continuation<Any?>) as ScanSlideUpdateCoroutine
        coroutine.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The bottom layout is shown while the slide is at most 80% open
        val keep = slidePercent <= 80

        // Repeated updates on the same side of 80 return early, so a fade starts only when the
        // side changes. For example, 79 then 70 does nothing the second time.
        if (slideView.lastResult == keep) return Unit

        slideView.lastResult = keep
        // While scanning is paused the layout fades in whatever keep says, but lastResult is still
        // stored, so a later unpaused update with the same keep returns early.
        if (slideView.scanPaused)
            ViewUtils2.fadeIn((slideView.binding as ScanSlideViewBinding).bottomLayout)
        else
            ViewUtils2.setFadeVisible((slideView.binding as ScanSlideViewBinding).bottomLayout, keep, 200)
        return Unit
    }
}
