/*
 * Animator callbacks for the goods detail screen whose behaviour depends on animationType. Type 0
 * treats each image view's enabled flag as its target visibility: enabled images fade in when the
 * animation starts, and disabled ones fade out when it ends. Any other type freezes the review
 * list's layout for the duration of the animation and releases it at the end. Cancel and repeat
 * events do nothing for either type.
 */
package app.ui.handlers;

import android.animation.Animator;

import app.util2.ViewUtils2;
import com.telbevo.remember.databinding.GoodsDetailFragmentBinding;
import com.telbevo.remember.ui.fragment.GoodsDetailFragment;

public final class GoodsDetailAnimatorListener implements android.animation.Animator.AnimatorListener {

    /**
     * 0 selects the image fade behaviour; every other value selects review-list layout
     * suppression.
     */
    public final int animationType;
    /**
     * The binding is fetched anew in each callback, so the fragment's views must exist whenever
     * the animator fires.
     */
    public final GoodsDetailFragment fragment;

    public GoodsDetailAnimatorListener(GoodsDetailFragment fragment, int type) {
        this.animationType = type;
        this.fragment = fragment;
    }

    private final void noOpCancel(Animator animator) {}

    private final void noOpEnd(Animator animator) {}

    private final void noOpRepeat(Animator animator) {}

    private final void noOpStart(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (animationType) {
            default:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only disabled views are faded out here, so enabled views that faded in at start stay
        // visible after the animation.
        switch (animationType) {
            case 0:
                GoodsDetailFragment detailFragment = fragment;
                if (!((GoodsDetailFragmentBinding) detailFragment.getBinding()).favoriteImage.isEnabled()) {
                    ViewUtils2.fadeOut(((GoodsDetailFragmentBinding) detailFragment.getBinding()).favoriteImage, 0L, null, 7);
                }
                if (!((GoodsDetailFragmentBinding) detailFragment.getBinding()).footerImage.isEnabled()) {
                    ViewUtils2.fadeOut(((GoodsDetailFragmentBinding) detailFragment.getBinding()).footerImage, 0L, null, 7);
                }
                if (!((GoodsDetailFragmentBinding) detailFragment.getBinding()).sellerAvatar.isEnabled()) {
                    ViewUtils2.fadeOut(((GoodsDetailFragmentBinding) detailFragment.getBinding()).sellerAvatar, 0L, null, 7);
                }
                if (!((GoodsDetailFragmentBinding) detailFragment.getBinding()).shopImage.isEnabled()) {
                    ViewUtils2.fadeOut(((GoodsDetailFragmentBinding) detailFragment.getBinding()).shopImage, 0L, null, 7);
                }
                if (!((GoodsDetailFragmentBinding) detailFragment.getBinding()).cartImage.isEnabled()) {
                    ViewUtils2.fadeOut(((GoodsDetailFragmentBinding) detailFragment.getBinding()).cartImage, 0L, null, 7);
                    return;
                }
                return;
            default:
                ((GoodsDetailFragmentBinding) fragment.getBinding()).reviewList.suppressLayout(false);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (animationType) {
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (animationType) {
            // Each of the five images is checked on its own, so any mix of enabled images can fade
            // in together.
            case 0:
                GoodsDetailFragment detailFragment = fragment;
                if (((GoodsDetailFragmentBinding) detailFragment.getBinding()).favoriteImage.isEnabled()) {
                    ViewUtils2.fadeIn(((GoodsDetailFragmentBinding) detailFragment.getBinding()).favoriteImage, 0L, null, 15);
                }
                if (((GoodsDetailFragmentBinding) detailFragment.getBinding()).footerImage.isEnabled()) {
                    ViewUtils2.fadeIn(((GoodsDetailFragmentBinding) detailFragment.getBinding()).footerImage, 0L, null, 15);
                }
                if (((GoodsDetailFragmentBinding) detailFragment.getBinding()).sellerAvatar.isEnabled()) {
                    ViewUtils2.fadeIn(((GoodsDetailFragmentBinding) detailFragment.getBinding()).sellerAvatar, 0L, null, 15);
                }
                if (((GoodsDetailFragmentBinding) detailFragment.getBinding()).shopImage.isEnabled()) {
                    ViewUtils2.fadeIn(((GoodsDetailFragmentBinding) detailFragment.getBinding()).shopImage, 0L, null, 15);
                }
                if (((GoodsDetailFragmentBinding) detailFragment.getBinding()).cartImage.isEnabled()) {
                    ViewUtils2.fadeIn(((GoodsDetailFragmentBinding) detailFragment.getBinding()).cartImage, 0L, null, 15);
                    return;
                }
                return;
            default:
                ((GoodsDetailFragmentBinding) fragment.getBinding()).reviewList.suppressLayout(true);
                return;
        }
    }
}
