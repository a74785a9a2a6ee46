/*
 * Routes GestureDetector callbacks to a LoopView or a PinchImageView, picked by the public
 * constructor used and recorded in mode. Only the PinchImageView mode acts. Taps and long presses
 * go to that view's listeners, a fling starts a PinchFlingAnimator, and a double tap animates the
 * view's outerMatrix toward a zoomed, recentred target with MatrixAnimator. Each animation calls
 * cancelAnimators first and is stored back on the view, and its scaleAnimator state gates later
 * fling and double-tap handling. The LoopView mode defers to SimpleOnGestureListener, except in
 * onFling, which returns true in both modes.
 */
package widget.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.telbevo.remember.widget.PinchImageView
import com.weigan.loopview.LoopView

import java.util.concurrent.TimeUnit

import app.ui.animation.GeometryPools
import app.ui.animation.MatrixAnimator
import app.ui.animation.PinchFlingAnimator

// mode 0 对应 LoopView，1 对应 PinchImageView
class ViewGestureListener private constructor(val mode: Int, val view: View) : GestureDetector.SimpleOnGestureListener() {

    constructor(loopView: LoopView) : this(0, loopView)

    constructor(imageView: PinchImageView) : this(1, imageView)

    /**
     * Consumes the tap in mode 1 even when no click listener is set; mode 0 returns the superclass
     * result.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (mode == 1) {
            val mImageView = view as PinchImageView
            if (mImageView.clickListener != null) {
                mImageView.clickListener!!.onClick(mImageView)
            }
            return true
        }
        return super.onSingleTapConfirmed(e)
    }

    override fun onLongPress(e: MotionEvent) {
        if (mode == 1) {
            val mImageView = view as PinchImageView
            mImageView.longClickListener?.onLongClick(mImageView)
        } else {
            super.onLongPress(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        when (mode) {
            1 -> {
                val mImageView = view as PinchImageView
                // A fling applies only when pinchMode is 0 and no scale animation is running, so
                // it cannot interrupt a double-tap zoom; the velocities are divided by 60 before
                // they reach the animator.
                if (mImageView.pinchMode == 0 && (mImageView.scaleAnimator == null || !mImageView.scaleAnimator!!.isRunning)) {
                    if (mImageView.isReady()) {
                        if (mImageView.flingEnabled) {
                            mImageView.cancelAnimators()
                            PinchFlingAnimator(mImageView, velocityX / 60, velocityY / 60).also { mImageView.flingAnimator = it }.start()
                        }
                    }
                }
            }
        }

        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (mode == 1) {
            val mImageView = view as PinchImageView
            // The zoom runs only when pinchMode is 1, no scale animation is running and the view
            // is ready; otherwise the double tap is still reported as handled.
            if (mImageView.pinchMode == 1) {
                if (mImageView.scaleAnimator == null || !mImageView.scaleAnimator!!.isRunning) {
                    val touchX =
                        e.x
                    val touchY =
                        e.y
                    if (mImageView.isReady()) {

                        //获取当前矩阵
                        val currentMatrix = GeometryPools.obtainMatrix()
                        mImageView.getCurrentImageMatrix(currentMatrix)
                        val currentScale =
                            GeometryPools.getMatrixScale(currentMatrix)[0]
                        val initScale =
                            GeometryPools.getMatrixScale(mImageView.outerMatrix)[0]
                        // totalScale is the current image matrix scale times outerMatrix's, so
                        // dividing maxScale by it gives the factor to apply to outerMatrix.
                        val totalScale = currentScale * initScale
                        //控件大小
                        val width = mImageView.width.toFloat()
                        val height = mImageView.height.toFloat()
                        //初始缩放不大于1时放大到当前缩放的2倍，且不超过最大缩放
                        var maxScale = currentScale
                        // Example: currentScale 1.5 and initScale 1 give maxScale 3, which a view
                        // maxScale of 2.5 clamps to 2.5; with initScale above 1, maxScale stays
                        // 1.5.
                        if (initScale <= 1.0f) {
                            maxScale = 2 * currentScale
                        }
                        if (maxScale > mImageView.maxScale) {
                            maxScale = mImageView.maxScale
                        }
                        //不小于当前缩放
                        if (maxScale < currentScale) {
                            maxScale = currentScale
                        }
                        val targetMatrix = GeometryPools.obtainMatrixCopy(
                            mImageView.outerMatrix
                        )
                        // With the numbers above, the factor is 2.5 / 1.5, about 1.67, around the
                        // touch point; the translate then moves the touch point to the view
                        // centre.
                        targetMatrix.postScale(maxScale / totalScale, maxScale / totalScale, touchX, touchY)
                        targetMatrix.postTranslate(width / 2 - touchX, height / 2 - touchY)

                        //缩放
                        val initMatrix = GeometryPools.obtainMatrixCopy(currentMatrix)
                        // initMatrix applies currentMatrix and then targetMatrix, and it is used
                        // only to predict where the drawable's bounds will land.
                        initMatrix.postConcat(targetMatrix)

                        //图片原始宽高
                        val scaleWidth = mImageView.drawable.intrinsicWidth.toFloat()
                        val scaleHeight = mImageView.drawable.intrinsicHeight.toFloat()

                        //缩放后的大小
                        val rectF = GeometryPools.obtainRect(0f, 0f, scaleWidth, scaleHeight)
                        initMatrix.mapRect(rectF)

                        // A mapped image narrower than the view is centred, otherwise any gap at
                        // its left or right edge is closed. Example: in a view 1080 wide, an image
                        // spanning 100 to 900 gets an offset of 540 - 500 = 40.
                        var rightOffset = 0f
                        var upOffset = 0f

                        //与View大小比较
                        //缩放后的宽小于View宽
                        if (rectF.right - rectF.left < width) {
                            rightOffset = width / 2 - (rectF.right + rectF.left) / 2
                        } else if (rectF.left > 0) { //左
                            // For an image wider than the view whose left edge sits at 50, the
                            // offset is -50, so that edge meets the view's left side.
                            rightOffset = -rectF.left
                        } else if (rectF.right < width) { //右
                            rightOffset = width - rectF.right
                        }
                        //缩放后的高小于View高
                        if (rectF.bottom - rectF.top < height) {
                            // The vertical offset follows the same rule, using the view's height
                            // and the rect's top and bottom.
                            upOffset = height / 2 - (rectF.bottom + rectF.top) / 2
                        } else if (rectF.top > 0) { //上
                            upOffset = -rectF.top
                        } else if (rectF.bottom < height) { //下
                            upOffset = height - rectF.bottom
                        }
                        //使用matrix的post方法对targetMatrix左乘偏移量，以改变targetMatrix的偏移量
                        targetMatrix.postTranslate(rightOffset, upOffset)

                        //开始动画
                        mImageView.cancelAnimators()
                        // The animation runs from outerMatrix to the corrected target, and
                        // cancelAnimators is called first, as in onFling.
                        MatrixAnimator(mImageView, mImageView.outerMatrix, targetMatrix).also { mImageView.scaleAnimator = it }.start()

                        GeometryPools.recycleRect(rectF)
                        GeometryPools.recycleMatrix(initMatrix)
                        GeometryPools.recycleMatrix(targetMatrix)
                        GeometryPools.recycleMatrix(currentMatrix)
                    }
                }
            }
            return true
        } else {
            return super.onDoubleTap(e)
        }
    }
}
