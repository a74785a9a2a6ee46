/*
 * Draws a pull-to-refresh header for SmartRefreshLayout: a circle child holding a SpinnerDrawable
 * that follows the pull and, when mShowBezierWave is set, a filled curved wave behind it. The
 * layout reports offsets through onPullOffsetChanged, which moves, fades and winds the spinner and
 * reshapes the wave. onStateChanged resets the circle for a new pull, onRefresh starts spinning,
 * and onFinish stops it and shrinks the circle. mState and mFinished, shared by these callbacks,
 * stop later offsets from moving the circle while refreshing or once finished.
 */
package app.ui.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import app.diag.ConfigManager
import app.ui.component.RefreshComponentView
import app.ui.refresh.ExtendedRefreshCallback
import app.ui.refresh.RefreshMarker
import app.ui.refresh.ViewHost
import app.ui.state.RefreshPhase
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class BezierWaveHeader(context: Context, attrs: AttributeSet?, defStyle: Int) : RefreshComponentView(context, attrs, defStyle), ExtendedRefreshCallback {
    var mState: RefreshPhase? = null
    var mScrollableWhenRefreshing = false
    /**
     * Set by onFinish so offsets reported after release no longer move the circle; cleared when a
     * new pull starts.
     */
    var mFinished = false
    lateinit var mCircleView: ImageView
    lateinit var mProgress: SpinnerDrawable
    lateinit var mBezierPath: Path
    lateinit var mBezierPaint: Paint
    var mKernel: RefreshMarker? = null

    /**
     * 贝塞尔圆的直径
     */
    var mCircleDiameter = 0

    /**
     * 贝塞尔Y方向偏移量
     */
    var mWaveHeight = 0
    /**
     * 贝塞尔高度
     */
    var mHeadHeight = 0

    /**
     * 是否显示贝塞尔
     */
    var mShowBezierWave = false

    /**
     * Header height from attachKernel, used by startShowAnimation to centre the circle.
     */
    var mInitHeight = 0

    // The circle is a child holding the spinner, the size the spinner draws at; the wave paint
    // takes its colour from setPrimaryColors.
    init {
        mProgress = SpinnerDrawable(this)
        mCircleView = ImageView(context)
        mCircleView.setImageDrawable(mProgress)
        mCircleView.alpha = 0f
        addView(mCircleView)
        // 40dp, for example 80 px at density 2; onMeasure gives the circle exactly this width and
        // height.
        mCircleDiameter = (40 * resources.displayMetrics.density).toInt()
        mBezierPath = Path()
        mBezierPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun attachKernel(kernel: ConfigManager, height: Int, maxDragHeight: Int) {
        // With the wave hidden, if this view is srl.Il1iliI and llIll1i1 is still false, llIll1i1
        // becomes true and i11iIli false; srl.llI1IIll is handled the same way with iliI1III and
        // Iilii1ll.
        if (!mShowBezierWave) {
            val srl = (kernel.refreshLayout as SmartRefreshLayout)
            if (this == srl.Il1iliI) {
                srl.apply {
                    if (!llIll1i1) {
                        llIll1i1 = true
                        i11iIli = false
                    }
                }
            } else if (this == srl.llI1IIll) {
                srl.apply {
                    if (!iliI1III) {
                        iliI1III = true
                        Iilii1ll = false
                    }
                }
            }
        }
        // In the layout editor there is no pull, so the header is shown half expanded, and
        // onLayout centres a full spinner on that height.
        if (isInEditMode) {
            mHeadHeight = height / 2
            mWaveHeight = mHeadHeight
        }
        this.mKernel = kernel
        mInitHeight = height
    }

    override fun onStateChanged(refreshLayout: SmartRefreshLayout?, oldState: RefreshPhase, newState: RefreshPhase) {
        mState = newState
        // The state at ordinal 1 starts a new pull: reset the circle
        if (newState.ordinal == 1) {
            mFinished = false
            mCircleView.visibility = VISIBLE
            mCircleView.translationY = 0f
            mCircleView.scaleX = 1f
            mCircleView.scaleY = 1f
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The path runs from the top-left origin down to mHeadHeight, curves to the right edge
        // through a control point 1.9 times mWaveHeight lower, then returns along the top. It is
        // drawn before the children, so the circle stays on top.
        if (mShowBezierWave) {
            mBezierPath.reset()
            mBezierPath.lineTo(0f, mHeadHeight.toFloat())
            mBezierPath.quadTo(measuredWidth / 2f, mHeadHeight + mWaveHeight * 1.9f, measuredWidth.toFloat(), mHeadHeight.toFloat())
            mBezierPath.lineTo(measuredWidth.toFloat(), 0f)
            canvas.drawPath(mBezierPath, mBezierPaint)
        }
        super.dispatchDraw(canvas)
    }

    override fun onRefresh(host: ViewHost?, height: Int, maxDragHeight: Int) {
        mProgress.start()
    }

    override fun startShowAnimation(durationMillis: Int): Boolean {
        // Returns false without animating when the wave is shown; otherwise it pops the circle up
        // from zero scale and returns true.
        return if (mShowBezierWave) {
            false
        } else {
            mCircleView.apply {
                alpha = 1f
                scaleX = 0f
                scaleY = 0f
                // Centres the circle at half the header height: with mInitHeight 200 and diameter
                // 40, the circle laid out at -40..0 moves to 80..120.
                translationY = mInitHeight / 2f + mCircleDiameter / 2f
                animate().scaleX(1f).scaleY(1f).setDuration(durationMillis.toLong()).setListener(AnimationTrackingListener(this, 0, this@BezierWaveHeader))
            }
            true
        }
    }

    override fun onPullOffsetChanged(isDragging: Boolean, offset: Int, refreshHeight: Int, maxPullHeight: Int, percent: Float) {
        // Offsets reported while refreshing change nothing here.
        if (mState == RefreshPhase.Refreshing) {
            return
        }
        if (mShowBezierWave) {
            // Up to refreshHeight the offset raises the wave's edge; the excess deepens the curve.
            // Offset 250 with refreshHeight 200 gives head 200 and wave 50, so the control point
            // sits at y 295.
            mHeadHeight = Math.min(offset, refreshHeight)
            mWaveHeight = Math.max(0, offset - refreshHeight)
            postInvalidate()
        }
        // The spinner follows the offset while dragging, and after release until onRefresh starts
        // it or onFinish sets mFinished.
        if (isDragging || (!mProgress.isRunning && !mFinished)) {
            if (mState != RefreshPhase.Refreshing) {
                // With refreshHeight 200, offset 100 gives adjustedPercent 0.167, endTrim 0.133
                // and rotation -0.092, while offset 300 gives adjustedPercent 1, tensionPercent
                // 0.219, endTrim 0.8 and rotation 0.294. Below 40% the arc and arrow stay at zero.
                val originalDragPercent = offset * 1f / refreshHeight
                val dragPercent = Math.min(1.0, Math.abs(originalDragPercent.toDouble())).toFloat()
                val adjustedPercent = Math.max(dragPercent - 0.4, 0.0).toFloat() * 5 / 3
                val extraOS = (Math.abs(offset.toDouble()) - refreshHeight).toFloat()
                val slingshotDist = refreshHeight.toFloat()
                // Overshoot is capped at twice refreshHeight, so both tension values stay within
                // 0..0.5.
                val tensionSlingshotPercent = Math.max(0.0, Math.min(extraOS.toDouble(), (slingshotDist * 2).toDouble()) / slingshotDist)
                    .toFloat() / 4
                val tensionPercent = (tensionSlingshotPercent - Math.pow(tensionSlingshotPercent.toDouble(), 2.0).toFloat()) * 2f
                mProgress.ring.startTrim = 0f
                mProgress.ring.endTrim = Math.min(0.8f.toDouble(), (0.8f * adjustedPercent).toDouble()).toFloat()
                mProgress.invalidateSelf()
                val arrowScale = Math.min(1.0, adjustedPercent.toDouble()).toFloat()
                if (mProgress.ring.arrowScale != arrowScale) {
                    mProgress.ring.arrowScale = arrowScale
                    mProgress.invalidateSelf()
                }
                val rotation = (tensionPercent * 2 + (adjustedPercent * .4f + -0.25f)) * .5f
                mProgress.ring.rotation = rotation
                mProgress.invalidateSelf()
            }
            // The circle moves down by half the offset plus half its diameter, but never past the
            // offset; diameter 40 and offset 100 give 70. It becomes fully opaque at an offset of
            // a quarter of the diameter.
            mCircleView.translationY = Math.min(offset.toDouble(), (mCircleDiameter / 2f + offset / 2f).toDouble()).toFloat()
            mCircleView.alpha = Math.min(1.0, (offset * 4f / mCircleDiameter).toDouble()).toFloat()
        }
    }

    override fun onFinish(host: ViewHost, success: Boolean): Int {
        mProgress.stop()
        // onStateChanged restores the scale when the next pull starts.
        mCircleView.animate().scaleX(0f).scaleY(0f)
        mFinished = true
        return 0
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) {
            return
        }
        val width = measuredWidth
        val cWidth = mCircleView.measuredWidth
        val cHeight = mCircleView.measuredHeight
        if (isInEditMode) {
            if (mHeadHeight > 0) {
                // In the editor the circle is centred on mHeadHeight and drawn as a full, opaque
                // spinner with its arrow.
                val cTop = mHeadHeight - cHeight / 2
                val center = width / 2
                mCircleView.layout(center - cWidth / 2, cTop, center + cWidth / 2, cTop + cHeight)
                mProgress.setShowArrow(true)
                mProgress.ring.startTrim = 0f
                mProgress.ring.endTrim = 0.8f
                mProgress.invalidateSelf()
                if (mProgress.ring.arrowScale != 1f) {
                    mProgress.ring.arrowScale = 1f
                    mProgress.invalidateSelf()
                }
                mCircleView.alpha = 1f
                mCircleView.visibility = VISIBLE
                return
            }
        }
        val center = width / 2
        // The circle sits just above the top edge until onPullOffsetChanged translates it down.
        mCircleView.layout(center - cWidth / 2, -cHeight, center + cWidth / 2, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The header takes the spec sizes whatever their mode; only the circle gets an exact size.
        setMeasuredDimension(width, height)
        val childWidthSpec = MeasureSpec.makeMeasureSpec(mCircleDiameter, MeasureSpec.EXACTLY)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(mCircleDiameter, MeasureSpec.EXACTLY)
        mCircleView.measure(childWidthSpec, childHeightSpec)
    }

    override fun setPrimaryColors(@ColorInt vararg colors: Int) {
        // Only the first colour is used, for the wave; an empty call leaves the paint unchanged.
        if (colors.size > 0) {
            mBezierPaint.color = colors[0]
        }
    }

}
