/*
 * Shows a slide panel: takes its measured height if none was given, marks it expanded, and starts
 * the translation slide, with a mask fade from 0 to 1 played alongside when needMask is set.
 */
package app.slide2

import android.animation.ValueAnimator

/** Mode 0: the show step posted by SlidePanel.show once the content is laid out. */
class ShowAction(
    private val panel: SlidePanel<*>,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            else -> {
                // A non-positive height is replaced by the content root's measured height, which
                // the drag limits and the closing stop use.
                if (panel.contentViewHeight <= 0) panel.contentViewHeight = panel.contentBinding.root.height
                panel.expanded = true
                panel.onShow()
                val animatorSet = panel.createTranslationAnimator()
                animatorSet.childAnimations.forEach {
                    (it as? ValueAnimator)?.addUpdateListener(SlideAnimatorListener2(panel, 0))
                }
                animatorSet.addListener(SlideAnimatorListener(panel, 1))
                if (panel.needMask) {
                    val maskAnim = ValueAnimator.ofFloat(0f, 1f)
                    maskAnim.addUpdateListener(SlideAnimatorListener2(panel, 1))
                    maskAnim.duration = panel.maskAnimDuration
                    animatorSet.playTogether(maskAnim)
                }
                // Stored so that the end listener clears currAnimator only while it still holds
                // this set.
                panel.currAnimator = animatorSet
                animatorSet.start()
            }
        }
    }
}
