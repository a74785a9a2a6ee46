/*
 * Applies each frame of a ValueAnimator to ItemDetailFragment's views. Kind 0 expects Int values,
 * used as the height of extraInfoLayout, and also sets that layout's alpha from the frame's
 * fraction. Any other kind expects Float values, applied directly as commentList's alpha.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import com.telbevo.remember.databinding.ItemDetailFragmentBinding
import com.telbevo.remember.ui.fragment.ItemDetailFragment

class FragmentAnimationUpdater(private val fragment: ItemDetailFragment,
                               private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(this.kind) {
            0 -> {
                (fragment.binding as ItemDetailFragmentBinding).extraInfoLayout.let {
                    val lp = it.layoutParams
                    lp.height = animation.animatedValue as Int
                    // The params must be assigned back for the new height to trigger a layout
                    // pass.
                    it.layoutParams = lp
                }
                (fragment.binding as ItemDetailFragmentBinding).extraInfoLayout.apply {
                    // When goodsInList is false the layout fades out: fraction 0.25 gives alpha
                    // 0.75; otherwise it fades in with alpha equal to the fraction.
                    alpha = if (!fragment.goodsInList) 1f - animation.animatedFraction else animation.animatedFraction
                }
            }
            else -> (fragment.binding as ItemDetailFragmentBinding).commentList.let {
                it.alpha = animation.animatedValue as Float
            }
        }
    }
}
