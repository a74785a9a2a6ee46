/*
 * A zero-argument callback whose invoke runs one of three UI actions chosen by caseId, casting
 * target and arg to the types that case expects. A caseId outside 0 to 2 does nothing.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.view.View
import app.slide.SlideSource
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.DialogData
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DispatchLambda(
    val caseId: Int,
    val target: Any,
    val arg: Any?
) : Lambda<Unit>(0), Function0<Unit> {
    // caseId selects which of the merged callbacks runs.
    override fun invoke() {
        when (caseId) {
            0 -> {
                val fragment = target as CropImageFragment
                val view = arg as View
                // post defers the call until the cropCube view's message queue runs it, not during
                // invoke.
                fragment.binding.cropCube.post { DialogData(view, 6).invoke() }
            }

            1 -> {
                val animator = target as ValueAnimator
                // Clearing listeners first keeps any listeners attached earlier from running when
                // the animation is reversed.
                animator.removeAllListeners()
                val fragment = arg as GoodsDetailFragment
                if (fragment.binding.reviewList.isLayoutSuppressed) {
                    // When layout is suppressed, the running animation is cancelled before
                    // reversing, and suppression is lifted only after reverse has been called.
                    animator.cancel()
                    animator.reverse()
                    fragment.binding.reviewList.suppressLayout(false)
                } else {
                    animator.reverse()
                }
            }

            2 -> {
                val source = target as SlideSource
                // The image is loaded only when the source has none yet, so repeated invokes do
                // not reload it.
                if (source.image == null) {
                    val view = arg as SelectImageSlideView
                    // loadImage runs on the main dispatcher inside the scope created for this
                    // view.
                    SelectImageSlideView.createScope(view).launch(Dispatchers.Main) {
                        view.loadImage()
                    }
                }
            }

        }
    }
}
