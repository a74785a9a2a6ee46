/*
 * Animator listener for an item-detail screen, with two behaviours chosen by mode. In mode 0, four
 * header views fade in at animation start if they are enabled, and fade out at animation end if
 * they are disabled, so a view's enabled flag decides its visibility. Any other mode suppresses
 * layout of the comment list while the animation runs and releases it when the animation ends.
 * Cancel and repeat do nothing; Android animators still call onAnimationEnd after a cancel, so the
 * list is unsuppressed then as well.
 */
package app.ui.handlers;

import android.animation.Animator;

import app.util2.ViewUtils2;

import com.telbevo.remember.databinding.ItemDetailFragmentBinding;
import com.telbevo.remember.ui.fragment.ItemDetailFragment;

public final class ItemDetailAnimatorListener implements Animator.AnimatorListener {

    /**
     * 0 selects the header-view fades; any other value selects the comment-list layout
     * suppression.
     */
    public final int mode;
    public final ItemDetailFragment fragment;

    public ItemDetailAnimatorListener(ItemDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void stubFirst(Animator animation) {}
    private void stubSecond(Animator animation) {}
    private void stubThird(Animator animation) {}
    private void stubFourth(Animator animation) {}

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                ItemDetailFragment fragment = this.fragment;
                // The enabled state is read again here, at end time. For example, a view that is
                // enabled at start and disabled by the end is first faded in and then faded out.
                if (!((ItemDetailFragmentBinding) fragment.getBinding()).iconImage.isEnabled()) {
                    ViewUtils2.fadeOut(((ItemDetailFragmentBinding) fragment.getBinding()).iconImage, 0L, null, 7);
                }
                if (!((ItemDetailFragmentBinding) fragment.getBinding()).favoriteImage.isEnabled()) {
                    ViewUtils2.fadeOut(((ItemDetailFragmentBinding) fragment.getBinding()).favoriteImage, 0L, null, 7);
                }
                if (!((ItemDetailFragmentBinding) fragment.getBinding()).arrowImage.isEnabled()) {
                    ViewUtils2.fadeOut(((ItemDetailFragmentBinding) fragment.getBinding()).arrowImage, 0L, null, 7);
                }
                if (!((ItemDetailFragmentBinding) fragment.getBinding()).replyAvatar.isEnabled()) {
                    ViewUtils2.fadeOut(((ItemDetailFragmentBinding) fragment.getBinding()).replyAvatar, 0L, null, 7);
                }
                return;
            default:
                ((ItemDetailFragmentBinding) this.fragment.getBinding()).commentList.suppressLayout(false);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                ItemDetailFragment fragment = this.fragment;
                // Only views that are enabled when the animation starts fade in; views that are
                // disabled at that point are left as they were until the end check.
                if (((ItemDetailFragmentBinding) fragment.getBinding()).iconImage.isEnabled()) {
                    ViewUtils2.fadeIn(((ItemDetailFragmentBinding) fragment.getBinding()).iconImage, 0L, null, 15);
                }
                if (((ItemDetailFragmentBinding) fragment.getBinding()).favoriteImage.isEnabled()) {
                    ViewUtils2.fadeIn(((ItemDetailFragmentBinding) fragment.getBinding()).favoriteImage, 0L, null, 15);
                }
                if (((ItemDetailFragmentBinding) fragment.getBinding()).arrowImage.isEnabled()) {
                    ViewUtils2.fadeIn(((ItemDetailFragmentBinding) fragment.getBinding()).arrowImage, 0L, null, 15);
                }
                if (((ItemDetailFragmentBinding) fragment.getBinding()).replyAvatar.isEnabled()) {
                    ViewUtils2.fadeIn(((ItemDetailFragmentBinding) fragment.getBinding()).replyAvatar, 0L, null, 15);
                }
                return;
            default:
                ((ItemDetailFragmentBinding) this.fragment.getBinding()).commentList.suppressLayout(true);
                return;
        }
    }
}
