/*
 * Touch events drive every change to the outer matrix: onTouchEvent moves pinchMode between free,
 * scroll and scale. One-finger moves pass through canMove, which clamps them to the image edges.
 * Two-finger moves rescale relative to the finger distance taken when the pinch began. When the
 * gesture ends, resetScale animates the outer matrix back into bounds. onDraw composes the fit,
 * outer and rotate matrices into imageMatrix on each draw, so every change needs only invalidate.
 * Listeners are told of each outer-matrix change and of each gesture end.
 */
package com.telbevo.remember.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import app.ui.animation.MatrixAnimator
import app.ui.animation.PinchImageCallback
import widget.gesture.ViewGestureListener
import kotlin.math.sqrt

/**
 * An ImageView that zooms with two fingers, pans with one, zooms in on a double tap and flings.
 * The drawn matrix is the fit-centre matrix (inside the initial paddings), then the user's outer
 * matrix, then a rotate/mirror matrix about the view centre used by the crop screen.
 */
class PinchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    /** The user's zoom and pan. */
    @JvmField
    val mOuterMatrix = Matrix()
    /**
     * Returns the live matrix, not a copy, so changes made through it move the image without
     * notifying the listeners.
     */
    val outerMatrix: Matrix
        get() = mOuterMatrix

    /**
     * Applied after the outer matrix; only animateMatrix changes it and resetMatrix clears it.
     */
    private val rotateMatrix = Matrix()

    /** 0 free, 1 scrolling with one finger, 2 scaling with two. */
    var pinchMode = PINCH_MODE_FREE
    /**
     * While this runs, ACTION_DOWN and ACTION_MOVE are ignored, so a reset animation cannot be
     * dragged mid-way. cancelAnimators stops and clears both animators.
     */
    var scaleAnimator: ValueAnimator? = null
    var flingAnimator: ValueAnimator? = null
    var flingEnabled = true
    /**
     * Relative to the fit size: resetScale treats an outer scale of 1 as fit and caps it here.
     */
    var maxScale = 4f
    /**
     * Kept in these fields rather than handed to the base View.
     */
    var clickListener: OnClickListener? = null
    var longClickListener: OnLongClickListener? = null
    var horizontalMirror = false

    /** Told when the outer matrix changes (onImageBound) and when a gesture ends (onReset). */
    val changeListeners: MutableList<PinchImageCallback> = ArrayList()
    /**
     * Notified together with changeListeners, from one copied list.
     */
    val transformListeners: MutableList<PinchImageCallback> = ArrayList()

    /**
     * Shrinks the fit-centre target rectangle by this much on each side.
     */
    private var initPaddingHorizontal = 0f
    private var initPaddingVertical = 0f
    /**
     * When false, one-finger moves are ignored, but pinching still works.
     */
    private var canMove = true
    private var currentRotate = 0f
    /**
     * Last position of the panning finger; each move is applied as the delta from it.
     */
    private val lastMovePoint = floatArrayOf(0f, 0f)
    /**
     * Finger distance divided by the outer scale at pinch start, so distance / scaleBase is the
     * wanted absolute scale. Stays 0 when both fingers start at the same point, which disables
     * scaling.
     */
    private var scaleBase = 0f
    /**
     * Stays true after a pinch drops back to one-finger scrolling, so the end of the gesture still
     * runs resetScale.
     */
    private var scaledInGesture = false
    /**
     * Pinch midpoint fixed at the start of the pinch; scaling pivots here even as the fingers
     * move.
     */
    private val scaleCenter = floatArrayOf(0f, 0f)
    private val gestureDetector = GestureDetector(context, ViewGestureListener(this))

    init {
        // MATRIX scale type makes the base class draw with the imageMatrix that onDraw sets,
        // unchanged.
        super.setScaleType(ScaleType.MATRIX)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        longClickListener = l
    }

    val matrixDrawable: Drawable?
        get() = drawable

    fun setInitPaddingHorizontal(padding: Float) {
        initPaddingHorizontal = padding
        invalidate()
    }

    fun setInitPaddingVertical(padding: Float) {
        initPaddingVertical = padding
        invalidate()
    }

    fun setCanMove(canMove: Boolean) {
        this.canMove = canMove
    }

    fun setEnableVelocity(enable: Boolean) {
        flingEnabled = enable
    }

    fun setCurrentMatrixRotate(rotate: Float) {
        currentRotate = rotate
    }

    /**
     * When false, the matrix getters return identity or empty results and the gesture methods do
     * nothing.
     */
    fun isReady(): Boolean {
        val d = drawable ?: return false
        return d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && width > 0 && height > 0
    }

    /**
     * A pure pan also counts as scaled, since any translation makes the matrix non-identity.
     */
    fun isScaled(): Boolean = !mOuterMatrix.isIdentity

    /** The fit-centre matrix of the drawable inside the view less the initial paddings. */
    fun getCurrentImageMatrix(matrix: Matrix?): Matrix {
        val result = matrix ?: Matrix()
        result.reset()
        if (isReady()) {
            val src = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            val dst = RectF(initPaddingHorizontal, initPaddingVertical, width - initPaddingHorizontal, height - initPaddingVertical)
            result.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
        }
        return result
    }

    /** A copy of the outer matrix. */
    fun getCurrentMatrix(matrix: Matrix?): Matrix {
        val result = matrix ?: Matrix()
        result.set(mOuterMatrix)
        return result
    }

    /** Fit-centre matrix followed by the outer matrix. */
    fun getImageMatrix(matrix: Matrix?): Matrix {
        val result = getCurrentImageMatrix(matrix)
        result.postConcat(mOuterMatrix)
        return result
    }

    /** The matrix the drawable is drawn with. */
    fun getDisplayMatrix(matrix: Matrix?): Matrix {
        val result = getImageMatrix(matrix)
        result.postConcat(rotateMatrix)
        return result
    }

    /** A copy of the rotate/mirror matrix. */
    fun copyImageMatrix(matrix: Matrix) {
        // Fills the caller's matrix; the rotate matrix itself is untouched.
        matrix.set(rotateMatrix)
    }

    /** Where the drawable is drawn, in view coordinates. */
    fun getImageBound(rect: RectF?): RectF {
        val result = rect ?: RectF()
        if (!isReady()) {
            result.setEmpty()
            return result
        }
        result.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        // Maps through all three matrices, so rotation and mirroring are part of the bound.
        getDisplayMatrix(null).mapRect(result)
        return result
    }

    fun getImageRect(rect: RectF?): RectF = getImageBound(rect)

    fun notifyOuterMatrixChanged() {
        // Iterates a copy, so a listener may add or remove listeners while being called.
        for (listener in ArrayList(changeListeners + transformListeners)) {
            listener.onImageBound(this)
        }
    }

    private fun notifyGestureEnd() {
        for (listener in ArrayList(changeListeners + transformListeners)) {
            listener.onReset()
        }
    }

    fun cancelAnimators() {
        scaleAnimator?.cancel()
        scaleAnimator = null
        flingAnimator?.cancel()
        flingAnimator = null
    }

    /** Animates the outer matrix to [matrix]. */
    fun animateToMatrix(matrix: Matrix, duration: Long, onEnd: (() -> Any?)?) {
        // Stopping the running animators first keeps two animations from writing the outer matrix
        // at once. Storing the new one in scaleAnimator makes touches wait for it.
        cancelAnimators()
        val animator = MatrixAnimator(this, mOuterMatrix, matrix, duration)
        // EndListener runs onEnd also when the animation is cancelled, because onAnimationEnd
        // follows a cancel.
        onEnd?.let { animator.addListener(EndListener(it)) }
        scaleAnimator = animator
        animator.start()
    }

    /** Animates the rotate/mirror matrix to [matrix]. */
    fun animateMatrix(matrix: Matrix, duration: Long, onEnd: (() -> Any?)?) {
        // Interpolates each of the nine values linearly from the current rotate matrix. It neither
        // cancels nor is stored with the other animators, so touches are not held back while it
        // runs.
        val start = FloatArray(9)
        val end = FloatArray(9)
        val current = FloatArray(9)
        rotateMatrix.getValues(start)
        matrix.getValues(end)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.addUpdateListener {
            val fraction = it.animatedValue as Float
            for (i in 0..8) current[i] = start[i] + (end[i] - start[i]) * fraction
            rotateMatrix.setValues(current)
            invalidate()
        }
        onEnd?.let { animator.addListener(EndListener(it)) }
        animator.start()
    }

    /** Moves the image by (dx, dy) as far as its edges allow; false when it could not move. */
    fun canMove(dx: Float, dy: Float): Boolean {
        if (!isReady()) return false
        val bound = getImageBound(null)
        val w = width.toFloat()
        val h = height.toFloat()
        var x = dx
        var y = dy
        x = when {
            bound.right - bound.left < w -> 0f
            bound.left + x > 0 -> if (bound.left < 0) -bound.left else 0f
            bound.right + x < w -> if (bound.right > w) w - bound.right else 0f
            else -> x
        }
        y = when {
            bound.bottom - bound.top < h -> 0f
            bound.top + y > 0 -> if (bound.top < 0) -bound.top else 0f
            bound.bottom + y < h -> if (bound.bottom > h) h - bound.bottom else 0f
            else -> y
        }
        // Translates, notifies and redraws even when both deltas were clamped to 0.
        mOuterMatrix.postTranslate(x, y)
        notifyOuterMatrixChanged()
        invalidate()
        return x != 0f || y != 0f
    }

    /** Animates back into bounds: at least the fit size, at most maxScale, no gaps at the edges. */
    fun resetScale() {
        if (!isReady()) return
        val target = Matrix(mOuterMatrix)
        val values = FloatArray(9)
        target.getValues(values)
        // Only MSCALE_X is read; the outer matrix is changed only by scales and translations, so
        // it equals the uniform zoom.
        val scale = values[Matrix.MSCALE_X]
        // Below fit size the zoom is dropped entirely; the centring below still runs on the
        // identity.
        if (scale < 1f) {
            target.reset()
        } else if (scale > maxScale) {
            // Example: at scale 6 with maxScale 4, scaling by 4/6 about the view centre brings it
            // back to 4.
            target.postScale(maxScale / scale, maxScale / scale, width / 2f, height / 2f)
        }
        // Bound is computed with the fit and target matrices only, without the rotate matrix that
        // canMove uses.
        val bound = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        val full = getCurrentImageMatrix(null)
        full.postConcat(target)
        full.mapRect(bound)
        val w = width.toFloat()
        val h = height.toFloat()
        val dx = when {
            // A dimension smaller than the view is centred; a larger one is shifted to close a gap
            // at the nearer edge.
            bound.width() < w -> w / 2 - bound.centerX()
            bound.left > 0 -> -bound.left
            bound.right < w -> w - bound.right
            else -> 0f
        }
        val dy = when {
            bound.height() < h -> h / 2 - bound.centerY()
            bound.top > 0 -> -bound.top
            bound.bottom < h -> h - bound.bottom
            else -> 0f
        }
        target.postTranslate(dx, dy)
        // Matrix equality compares values, so an already in-bounds image starts no animation.
        if (target != mOuterMatrix) {
            animateToMatrix(target, 200L, null)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (isReady()) {
            // Recomposed on every draw, so a change to any of the three matrices shows after
            // invalidate.
            imageMatrix = getDisplayMatrix(null)
        }
        super.onDraw(canvas)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // Claiming scrollability while pinching keeps parents that ask before intercepting from
        // taking the gesture.
        if (pinchMode == PINCH_MODE_SCALE) return true
        val bound = getImageBound(null)
        if (bound.isEmpty) return false
        return if (direction > 0) bound.right > width else bound.left < 0
    }

    override fun canScrollVertically(direction: Int): Boolean {
        if (pinchMode == PINCH_MODE_SCALE) return true
        val bound = getImageBound(null)
        if (bound.isEmpty) return false
        return if (direction > 0) bound.bottom > height else bound.top < 0
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The base class sees each event first; returning true keeps the whole gesture coming
        // here.
        super.onTouchEvent(event)
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pinchMode == PINCH_MODE_SCALE || scaledInGesture) resetScale()
            scaledInGesture = false
            pinchMode = PINCH_MODE_FREE
            notifyGestureEnd()
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // Restarts the pinch with two fingers other than the one lifting. Example: index 0 up
            // uses 1 and 2, index 1 up uses 0 and 2, and any higher index uses 0 and 1. After this
            // event those become pointers 0 and 1, which ACTION_MOVE reads.
            if (pinchMode == PINCH_MODE_SCALE && event.pointerCount > 2) {
                startScale(event, if (event.actionIndex == 0) 1 else 0, if (event.actionIndex <= 1) 2 else 1)
            } else if (pinchMode == PINCH_MODE_SCALE) {
                // Panning resumes from the remaining finger's position, so the next move does not
                // jump.
                pinchMode = PINCH_MODE_SCROLL
                val keep = if (event.actionIndex == 0) 1 else 0
                lastMovePoint[0] = event.getX(keep)
                lastMovePoint[1] = event.getY(keep)
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            // A touch that lands while a reset animation runs is ignored. pinchMode then stays
            // free and later moves in that gesture do nothing.
            if (scaleAnimator == null || !scaleAnimator!!.isRunning) {
                cancelAnimators()
                pinchMode = PINCH_MODE_SCROLL
                lastMovePoint[0] = event.x
                lastMovePoint[1] = event.y
            }
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger stops any animation, including a reset, and starts a pinch.
            cancelAnimators()
            if (event.pointerCount >= 2) startScale(event, 0, 1)
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (scaleAnimator == null || !scaleAnimator!!.isRunning) {
                if (pinchMode == PINCH_MODE_SCROLL && canMove) {
                    canMove(event.x - lastMovePoint[0], event.y - lastMovePoint[1])
                    lastMovePoint[0] = event.x
                    lastMovePoint[1] = event.y
                } else if (pinchMode == PINCH_MODE_SCALE && event.pointerCount > 1) {
                    val distance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    if (scaleBase > 0f) {
                        val values = FloatArray(9)
                        mOuterMatrix.getValues(values)
                        // Example: base 100 (200 px at scale 2); fingers at 300 px give target 3,
                        // so factor 3 / 2 = 1.5 brings the scale to 3.
                        val factor = distance / scaleBase / values[Matrix.MSCALE_X]
                        mOuterMatrix.postScale(factor, factor, scaleCenter[0], scaleCenter[1])
                        notifyOuterMatrixChanged()
                        invalidate()
                    }
                }
            }
        }
        // The detector gets every event after the handling above, whatever the pinch mode.
        gestureDetector.onTouchEvent(event)
        return true
    }

    private fun startScale(event: MotionEvent, first: Int, second: Int) {
        pinchMode = PINCH_MODE_SCALE
        scaledInGesture = true
        val values = FloatArray(9)
        mOuterMatrix.getValues(values)
        val distance = distance(event.getX(first), event.getY(first), event.getX(second), event.getY(second))
        scaleBase = distance / values[Matrix.MSCALE_X]
        scaleCenter[0] = (event.getX(first) + event.getX(second)) / 2
        scaleCenter[1] = (event.getY(first) + event.getY(second)) / 2
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val x = x1 - x2
        val y = y1 - y2
        return sqrt(x * x + y * y)
    }

    private class EndListener(private val onEnd: () -> Any?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
    }

    companion object {
        const val PINCH_MODE_FREE = 0
        const val PINCH_MODE_SCROLL = 1
        const val PINCH_MODE_SCALE = 2

        /** Sets the outer matrix, stopping any animation. */
        @JvmStatic
        fun resetMatrix(view: PinchImageView, matrix: Matrix) {
            // Also clears the rotate matrix, so a rotation or mirror set by animateMatrix is
            // dropped.
            view.cancelAnimators()
            view.mOuterMatrix.set(matrix)
            view.rotateMatrix.reset()
            view.notifyOuterMatrixChanged()
            view.invalidate()
        }
    }
}
