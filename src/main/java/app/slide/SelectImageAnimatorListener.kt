/*
 * Drives one animation of the image-selection slide view between two layouts. On every frame it
 * interpolates sizes, offsets, margins, padding and heights by the animation's fraction, and it
 * also moves the view's currTranslateY from start to end. The constructor captures the start and
 * end values once, but the mask margin and the bar and footer heights are read from the view on
 * every frame. At fraction 0 the camera area matches the screen size and the thumbnail list is
 * opaque. At fraction 1 the camera area reaches the captured end sizes and the thumbnails are
 * fully transparent.
 */
package app.slide

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.lifecycle.AnimationConstants
import app.util2.ViewUtils2
import com.telbevo.remember.databinding.SelectImageSlideViewBinding
import com.telbevo.remember.ui.slideview.SelectImageSlideView

class SelectImageAnimatorListener(
    slideView: SelectImageSlideView,
    cameraTranslateEnd: Float,
    currTranslateStart: Float,
    currTranslateEnd: Int,
    rootPaddingBottomEnd: Int,
    cameraWidthEnd: Int,
    screenSize: IntArray,
    cameraHeightEnd: Int,
    clipMarginStart: Int,
    contentHeightEnd: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * screenSize holds the width at index 0 and the height at index 1, and both serve as the
     * camera area's start size.
     */
    val slideView: SelectImageSlideView
    val cameraTranslateEnd: Float
    val currTranslateStart: Float
    val currTranslateEnd: Int
    val rootPaddingBottomEnd: Int
    val cameraWidthEnd: Int
    val screenSize: IntArray
    val cameraHeightEnd: Int
    val clipMarginStart: Int
    val contentHeightEnd: Int

    init {
        this.slideView = slideView
        this.cameraTranslateEnd = cameraTranslateEnd
        this.currTranslateStart = currTranslateStart
        this.currTranslateEnd = currTranslateEnd
        this.rootPaddingBottomEnd = rootPaddingBottomEnd
        this.cameraWidthEnd = cameraWidthEnd
        this.screenSize = screenSize
        this.cameraHeightEnd = cameraHeightEnd
        this.clipMarginStart = clipMarginStart
        this.contentHeightEnd = contentHeightEnd
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 更新相机按钮宽高
        val intEvaluator = AnimationConstants.intEvaluator
        val toolbar = (slideView.binding as SelectImageSlideViewBinding).cameraLayout
        val lp = toolbar.getLayoutParams() as ViewGroup.LayoutParams
        // For example, at fraction 0.5 with a width going from 1080 to 360, the int evaluator
        // gives 720.
        lp.width = intEvaluator.evaluate(
            animation.animatedFraction,
            screenSize[0],
            cameraWidthEnd
        )
        lp.height = intEvaluator.evaluate(
            animation.animatedFraction, screenSize[1], cameraHeightEnd
        )
        // The params are set again so that the new size takes effect in layout.
        toolbar.setLayoutParams(lp)

        // 更新相机按钮Y轴偏移
        val floatEvaluator = AnimationConstants.floatEvaluator
        (slideView.binding as SelectImageSlideViewBinding).cameraLayout.setTranslationY(
            floatEvaluator.evaluate(
                animation.animatedFraction, 0f, cameraTranslateEnd
            )
        )

        val clipLayout = (slideView.binding as SelectImageSlideViewBinding).clipRootLayout
        val margin = clipLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The side margins shrink from clipMarginStart to 0 and stay equal on both sides; top and
        // bottom are kept.
        val margin2: Int = intEvaluator.evaluate(animation.animatedFraction, clipMarginStart, 0)
        margin.setMargins(margin2, margin.topMargin, margin2, margin.bottomMargin)
        clipLayout.setLayoutParams(margin)

        val mask = slideView.maskView
        val maskLp = mask.layoutParams as ViewGroup.MarginLayoutParams
        // Only the bottom margin animates, from 0 up to the mask margin, which is looked up again
        // on each frame.
        maskLp.setMargins(
            maskLp.leftMargin, maskLp.topMargin, maskLp.rightMargin, intEvaluator.evaluate(
                animation.animatedFraction, 0, SelectImageSlideView.getMaskBottomMargin(slideView)
            )
        )
        mask.layoutParams = maskLp

        // 更新 currTranslateY
        slideView.currTranslateY = floatEvaluator.evaluate(
            animation.animatedFraction, currTranslateStart, currTranslateEnd
        )

        // 更新 rootView 底部内边距
        val rootView = (slideView.binding as SelectImageSlideViewBinding).root
        // Bottom padding grows from 0 to rootPaddingBottomEnd while the other sides stay
        // unchanged.
        rootView.setPadding(
            rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, intEvaluator.evaluate(
                animation.animatedFraction, 0, rootPaddingBottomEnd
            )
        )

        // 更新根布局视图高度
        val rootLp = rootView.layoutParams as ViewGroup.LayoutParams
        // Root height runs from contentHeightEnd to the screen height plus the measured bottom bar
        // and footer heights plus currTranslateEnd. It adds 3.5 dp more when the mask has a
        // positive bottom margin, for example 2400 + 150 + 100 + 60 = 2710 px before that extra.
        rootLp.height = intEvaluator.evaluate(
            animation.animatedFraction, contentHeightEnd,
            screenSize[1] + (slideView.binding as SelectImageSlideViewBinding).bottomBar.measuredHeight +
                    (slideView.binding as SelectImageSlideViewBinding).footerView.measuredHeight + currTranslateEnd +
                    if (SelectImageSlideView.getMaskBottomMargin(slideView) > 0) ViewUtils2.dpToPx(
                        slideView.context, 3.5f
                    ) else 0
        )
        rootView.layoutParams = rootLp

        // 更新缩略图bar透明度
        (slideView.binding as SelectImageSlideViewBinding).thumbList.alpha = 1 - animation.animatedFraction
    }
}
