/*
 * Handles touches for two different targets, chosen by the constructor used. The first constructor
 * serves a stockpile slide view's buttons with caseIndex 0 or 1. Holding a press for 200 ms starts
 * a PollingRunnable, and on release the shared BooleanRef decides whether the press ends that
 * repeat or performs a normal click. The second constructor fixes caseIndex 2 for a preview image
 * page. It keeps the press position in the FloatRef and the press time in the LongRef, and uses
 * them to tell taps from vertical drags, which move the image and on release either close the
 * screen or spring back. The adapter's handlers, flags and velocity tracker persist across events,
 * so each step of a gesture depends on the earlier ones.
 */
package app.slide

import android.os.Handler
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import app.feedback.AnimatorUpdateListener
import app.feedback.PreviewTouchResetTask
import handlers.ContextProvider
import app.util2.ViewUtils2
import com.telbevo.remember.databinding.ImagePreviewIncludeLayoutBinding
import com.telbevo.remember.ui.adapter.PreviewImagesAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import android.animation.ValueAnimator
import android.graphics.Matrix
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import anim.AnimationInterpolators

class PreviewTouchListener : View.OnTouchListener {

    val caseIndex: Int
    /**
     * con holds the slide view or the FloatRef, con2 the Handler or the adapter, and obj the
     * BooleanRef or the view holder; onTouch casts them back according to caseIndex.
     */
    val con: Any
    val con2: Any
    /**
     * Slide mode resets this long to 400 on release. Preview mode stores the press time here, 0
     * after a second finger, or -1 once a tap task is queued.
     */
    val con3: Ref.LongRef
    val obj: Any

    constructor(con: StockpileSlideView, con2: Handler, con3: Ref.LongRef, obj: Ref.BooleanRef, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.con = con
        this.con2 = con2
        this.con3 = con3
        this.obj = obj
    }

    constructor(con: Ref.FloatRef, con2: PreviewImagesAdapter, obj: BaseViewBindingViewHolder, con3: Ref.LongRef) {
        this.caseIndex = 2
        this.con = con
        this.con2 = con2
        this.obj = obj
        this.con3 = con3
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (this.caseIndex == 0 || this.caseIndex == 1) {
            val slideView = this.con as StockpileSlideView
            val handler = this.con2 as Handler
            val ref = this.obj as Ref.BooleanRef

            // Presses are ignored while longClickThread is set. Handler.post sends runnables with
            // what 0, so clearing what-0 messages also drops an earlier queued runnable and leaves
            // only one waiting. caseIndex 0 gives that runnable mode 2, and any other slide index
            // gives mode 3.
            if (event.actionMasked == MotionEvent.ACTION_DOWN && slideView.longClickThread == null) {
                handler.removeMessages(0)
                handler.postDelayed(
                    PollingRunnable(
                        ref,
                        this.con3,
                        slideView,
                        if (this.caseIndex == 0) 2 else 3
                    ), 200L
                )

            } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                handler.removeMessages(0)
                this.con3.element = 400L

                // When the BooleanRef is set, the release only ends the running repeat. Otherwise
                // the touch counts as a click and performClick runs the view's click listener.
                if (ref.element) {
                    slideView.longClickThread = null
                    ref.element = false
                } else {
                    view.performClick()
                }
            } else if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
                // A cancel stops the repeat the same way but never clicks.
                handler.removeMessages(0)
                this.con3.element = 400L

                if (ref.element) {
                    slideView.longClickThread = null
                    ref.element = false
                }
            }
        } else {
            val floatRef = this.con as Ref.FloatRef
            val previewImagesAdapter = this.con2 as PreviewImagesAdapter
            val holder = this.obj as BaseViewBindingViewHolder

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The press Y is the base that later moves are measured from.
                    floatRef.element = event.rawY

                    if (event.pointerCount == 1) {
                        previewImagesAdapter.isLocked = false
                        // A single finger records the press time and queues reset task 0 on
                        // mainHandler after 300 ms. Later move and release steps cancel that task
                        // by clearing what-0 messages.
                        this.con3.element = System.currentTimeMillis()

                        previewImagesAdapter.mainHandler.postDelayed(
                            PreviewTouchResetTask(this.con3, previewImagesAdapter, 0), 300L
                        )

                        val imageMatrix = (holder.binding as ImagePreviewIncludeLayoutBinding).imageView.getDisplayMatrix(null)
                        // A display matrix that differs from a new identity Matrix means the image
                        // has been transformed. isScrolling then blocks the drag-down path below.
                        if (!imageMatrix.equals(Matrix())) {
                            previewImagesAdapter.isScrolling = true
                        } else {
                            previewImagesAdapter.isScrolling = false
                        }
                    } else {
                        // A second finger at press time locks the adapter and zeroes the stamp, so
                        // the release cannot count as a tap.
                        previewImagesAdapter.isLocked = true
                        this.con3.element = 0L
                        previewImagesAdapter.mainHandler.removeMessages(0)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val handler2 = previewImagesAdapter.mainHandler
                    // Moves that stay within the threshold of the base are ignored.
                    if (abs(event.rawY - floatRef.element) > (previewImagesAdapter.requestFactory.value as Number).toInt()) {
                        handler2.removeMessages(0)

                        if (!previewImagesAdapter.isFullscreen) {
                            // The first move past the threshold rebases to the current Y, so the
                            // drag must clear the threshold again and starts near zero. With a
                            // threshold of 16 and a base of 500, a rawY of 530 gives a
                            // translationY of 14.
                            previewImagesAdapter.isFullscreen = true
                            floatRef.element = event.rawY
                        }

                        // Only downward drags move the image, and only when animation is on, no
                        // drag is already running and the image is untransformed. The velocity
                        // tracker is created on the first such move.
                        if (previewImagesAdapter.enableAnimation &&
                            !previewImagesAdapter.isDragging && previewImagesAdapter.isFullscreen &&
                            !previewImagesAdapter.isScrolling && event.rawY > floatRef.element
                        ) {
                            if (previewImagesAdapter.velocityTracker == null)
                                previewImagesAdapter.velocityTracker = VelocityTracker.obtain()

                            previewImagesAdapter.velocityTracker?.addMovement(event)

                            val imageView = (holder.binding as ImagePreviewIncludeLayoutBinding).imageView
                            // The image moves only once it cannot scroll further down. Pager input
                            // is then turned off so the drag does not also page sideways.
                            if (!imageView.canScrollVertically(1)) {
                                imageView.translationY =
                                    event.rawY - floatRef.element - (previewImagesAdapter.requestFactory.value as Number).toInt()
                                previewImagesAdapter.pageCallback?.onTranslationChanged(imageView.translationY)
                                previewImagesAdapter.viewPager.isUserInputEnabled = false
                            }
                        }
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    previewImagesAdapter.isFullscreen = false
                    previewImagesAdapter.viewPager.isUserInputEnabled = true

                    // With abs, stamps of 0 or -1 fail the 300 ms test, because the current time
                    // minus either value is huge, so only a real single-finger stamp inside 300 ms
                    // counts as a tap. hasMessages then stops a second reset task 1 from being
                    // queued while one is pending.
                    if (abs(System.currentTimeMillis() - this.con3.element) <= 300) {
                        val uiHandler = previewImagesAdapter.uiHandler
                        if (!uiHandler.hasMessages(0) && !previewImagesAdapter.isLocked) {
                            this.con3.element = -1L
                            uiHandler.postDelayed(PreviewTouchResetTask(this.con3, previewImagesAdapter, 1), 300L)
                        }
                    }

                    previewImagesAdapter.mainHandler.removeMessages(0)
                    previewImagesAdapter.isDragging = false
                    val imageView = (holder.binding as ImagePreviewIncludeLayoutBinding).imageView

                    // Leave when dragged past 200dp or flung fast enough, otherwise spring back
                    if (imageView.translationY > ViewUtils2.dipToPx(previewImagesAdapter.context, 200f) ||
                        (previewImagesAdapter.velocityTracker?.let { vt ->
                            vt.computeCurrentVelocity(1000)
                            // computeCurrentVelocity(1000) gives pixels per second, so a fling in
                            // either direction faster than 500 per second qualifies. A gesture
                            // that never dragged down has no tracker, and then only the 200dp
                            // distance counts.
                            abs(vt.yVelocity) > 500f
                        } ?: false)
                    ) {
                        val context = previewImagesAdapter.context
                        // Inside a BaseActivity the back press closes the preview. Other contexts
                        // animate the image back to 0 over 200 ms, with listener mode 8 receiving
                        // each frame.
                        if (context is BaseActivity<*>) {
                            context.onBackPressed()
                        } else {
                            val animator = ValueAnimator.ofFloat(imageView.translationY, 0f)
                            animator.duration = 200L
                            animator.addUpdateListener(
                                AnimatorUpdateListener(holder, 8)
                            )
                            animator.interpolator = AnimationInterpolators.standard
                            animator.start()
                        }
                    } else {
                        // Below both limits the image returns to 0 over 200 ms, with
                        // ContextProvider mode 4 receiving each frame.
                        val animator = ValueAnimator.ofFloat(imageView.translationY, 0f)
                        animator.duration = 200L
                        animator.addUpdateListener(
                            ContextProvider(4, holder, previewImagesAdapter)
                        )
                        animator.interpolator = AnimationInterpolators.standard
                        animator.start()
                    }

                    // Recycling and clearing the tracker lets the next drag obtain a fresh one.
                    previewImagesAdapter.velocityTracker?.recycle()
                    previewImagesAdapter.velocityTracker = null
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    previewImagesAdapter.mainHandler.removeMessages(0)
                    // A second finger during the gesture locks the adapter and zeroes the stamp,
                    // which rules out a tap on release.
                    previewImagesAdapter.isLocked = true
                    this.con3.element = 0L
                }

                else -> previewImagesAdapter.mainHandler.removeMessages(0)
            }

            // Preview mode returns false so the image view still receives the events. Slide mode
            // falls through to true and consumes them.
            return false
        }

        return true
    }
}

/** The preview pager's names here: the drag threshold (the lazily read touch slop) and its pager. */
private val PreviewImagesAdapter.requestFactory
    get() = deferredValue

private val PreviewImagesAdapter.viewPager: androidx.viewpager2.widget.ViewPager2
    get() = pager
