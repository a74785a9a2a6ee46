/*
 * Clears the transition image on a goods detail item's view holder once an animation ends. The
 * integer type picks which binding class the holder's binding is cast to, and whether the image is
 * faded out before its drawable is removed. The start, repeat and cancel callbacks do nothing, so
 * only the end of the animation changes the view.
 */
package app.feedback;

import android.animation.Animator;

import app.util2.ViewUtils2;
import com.telbevo.remember.databinding.GoodsDetailItemStyle1Binding;
import com.telbevo.remember.databinding.GoodsDetailItemStyle2Binding;
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder;

public final class ClearImageAnimatorListener implements Animator.AnimatorListener {

    /**
     * The runtime class of its binding must match the type: Style2 for 0 and 2, Style1 for every
     * other value, or the casts below throw ClassCastException.
     */
    public final BaseViewBindingViewHolder holder;

    // Selects which binding style is used and whether the image is faded first
    public final int type;

    public ClearImageAnimatorListener(BaseViewBindingViewHolder baseViewBindingViewHolder, int i) {
        this.type = i;
        this.holder = baseViewBindingViewHolder;
    }

    private final void ignoreCancelForType0(Animator animator) {
    }

    private final void ignoreCancelForType1(Animator animator) {
    }

    private final void ignoreCancelForType2(Animator animator) {
    }

    private final void ignoreCancelForType3(Animator animator) {
    }

    private final void ignoreRepeatForType0(Animator animator) {
    }

    private final void ignoreRepeatForType1(Animator animator) {
    }

    private final void ignoreRepeatForType2(Animator animator) {
    }

    private final void ignoreRepeatForType3(Animator animator) {
    }

    private final void ignoreStartForType0(Animator animator) {
    }

    private final void ignoreStartForType1(Animator animator) {
    }

    private final void ignoreStartForType2(Animator animator) {
    }

    private final void ignoreStartForType3(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Type mapping: 0 fades and clears the Style2 image, 1 clears the Style1 image, 2 clears
        // the Style2 image, and any other value fades and clears the Style1 image.
        switch (this.type) {
            case 0: {
                BaseViewBindingViewHolder baseViewBindingViewHolder = this.holder;
                // The fade is started before the drawable is set to null, and both act on the same
                // transitionImage view.
                ViewUtils2.fadeOut(((GoodsDetailItemStyle2Binding) baseViewBindingViewHolder.binding).transitionImage, 0L, null, 7);
                ((GoodsDetailItemStyle2Binding) baseViewBindingViewHolder.binding).transitionImage.setImageDrawable(null);
                break;
            }
            case 1:
                ((GoodsDetailItemStyle1Binding) this.holder.binding).transitionImage.setImageDrawable(null);
                break;
            case 2:
                ((GoodsDetailItemStyle2Binding) this.holder.binding).transitionImage.setImageDrawable(null);
                break;
            // Covers 3 and also any other unmatched value, including negatives.
            default: {
                BaseViewBindingViewHolder baseViewBindingViewHolder = this.holder;
                ViewUtils2.fadeOut(((GoodsDetailItemStyle1Binding) baseViewBindingViewHolder.binding).transitionImage, 0L, null, 7);
                ((GoodsDetailItemStyle1Binding) baseViewBindingViewHolder.binding).transitionImage.setImageDrawable(null);
                break;
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
