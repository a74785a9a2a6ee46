package app.slide2

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

/** Posted by SlidePanel.show once the content is measured: slides the panel in, with its mask. */
class ShowAction(private val panel: SlidePanel<*>, private val mode: Int) : Runnable {
    override fun run() {
        panel.currTranslateY = panel.contentViewHeight.toFloat()
        panel.alpha = 1f
        val animatorSet = panel.createTranslationAnimator()
        val track = ValueAnimator.ofFloat(panel.contentViewHeight.toFloat(), if (panel.canScrollMiddle) panel.slideMiddleTranslateY else 0f)
        track.addUpdateListener(SlideAnimatorListener2(panel, 2))
        animatorSet.playTogether(track)
        if (panel.needMask) {
            val mask = ValueAnimator.ofFloat(0f, 1f)
            mask.addUpdateListener(SlideAnimatorListener2(panel, 1))
            mask.duration = panel.maskAnimDuration
            mask.interpolator = DecelerateInterpolator(1.5f)
            animatorSet.playTogether(mask)
        }
        animatorSet.addListener(SlideAnimatorListener(panel, 1))
        panel.currAnimator = animatorSet
        panel.expanded = true
        animatorSet.start()
    }
}
