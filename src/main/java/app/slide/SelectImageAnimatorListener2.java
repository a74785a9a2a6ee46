/*
 * Animator listener shared by several SelectImageSlideView animations, with kind choosing which
 * views it fades or recolors at start and at end. Kinds 1 and 2 form a pair: kind 1 hides the
 * flash, delete, crop and capture buttons and then shows the edit button, while kind 2 hides the
 * edit button and then brings the others back. Both set isAnimating at start and clear it at end.
 * Kind 2 installs touch handlers that only the end of a kind 1 animation removes. Cancel and
 * repeat callbacks do nothing.
 */
package app.slide;

import android.animation.Animator;

import androidx.cardview.widget.CardView;

import com.telbevo.remember.databinding.SelectImageSlideViewBinding;
import com.telbevo.remember.ui.slideview.SelectImageSlideView;

import app.util2.ViewUtils2;

public final class SelectImageAnimatorListener2 implements Animator.AnimatorListener {
    public final int kind;
    public final SelectImageSlideView owner;

    public SelectImageAnimatorListener2(SelectImageSlideView selectImageSlideView, int i) {
        this.kind = i;
        this.owner = selectImageSlideView;
    }

    private final void onCropHideStart(Animator animator) {
    }

    private final void onCropHideCancel(Animator animator) {
    }

    private final void onCropHideRepeat(Animator animator) {
    }

    private final void onToolsHideCancel(Animator animator) {
    }

    private final void onToolsHideRepeat(Animator animator) {
    }

    private final void onToolsShowCancel(Animator animator) {
    }

    private final void onToolsShowRepeat(Animator animator) {
    }

    private final void onCaptureFlashCancel(Animator animator) {
    }

    private final void onCaptureFlashRepeat(Animator animator) {
    }

    private final void onCropShowCancel(Animator animator) {
    }

    private final void onCropShowRepeat(Animator animator) {
    }

    private final void onCropShowEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android's Animator calls onAnimationEnd after onAnimationCancel as well, so the cleanup
        // below also runs for a cancelled animation.
        switch (this.kind) {
            case 0:
                SelectImageSlideViewBinding selectImageSlideViewBinding = (SelectImageSlideViewBinding) this.owner.getBinding();
                // Kind 0 acts only at end, fading the crop panel out.
                ViewUtils2.fadeOut(selectImageSlideViewBinding.cropPanel, 0L, null, 7);
                break;
            case 1:
                SelectImageSlideView selectImageSlideView = this.owner;
                ViewUtils2.fadeIn(((SelectImageSlideViewBinding) selectImageSlideView.getBinding()).editButton, 150L, null, 14);
                // Clears the flag set at the kind 1 start and removes the touch handlers that a
                // kind 2 start installed, so normal touch handling returns.
                selectImageSlideView.isAnimating = false;
                selectImageSlideView.setInjectOnInterceptTouchEvent(null);
                selectImageSlideView.setInjectOnTouchEvent(null);
                break;
            case 2:
                SelectImageSlideView selectImageSlideView2 = this.owner;
                selectImageSlideView2.isAnimating = false;
                ViewUtils2.fadeIn(((SelectImageSlideViewBinding) selectImageSlideView2.getBinding()).flashButton, 150L, null, 14);
                // The delete button comes back only when showDelete is set, although the kind 1
                // start fades it out in every case.
                if (selectImageSlideView2.showDelete) {
                    ViewUtils2.fadeIn(((SelectImageSlideViewBinding) selectImageSlideView2.getBinding()).deleteButton, 150L, null, 14);
                }
                ViewUtils2.fadeIn(((SelectImageSlideViewBinding) selectImageSlideView2.getBinding()).cropButton, 150L, null, 14);
                ViewUtils2.fadeIn(((SelectImageSlideViewBinding) selectImageSlideView2.getBinding()).captureButton, 150L, null, 14);
                break;
            case 3:
                CardView captureCard = ((SelectImageSlideViewBinding) this.owner.getBinding()).captureCard;
                // Kind 3 sets the capture card to -1 at end, after holding -16777216 while the
                // animation ran.
                captureCard.setCardBackgroundColor(-1);
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                SelectImageSlideView selectImageSlideView = this.owner;
                // Starts the tool buttons fading out and marks the view busy while the edit-button
                // transition runs.
                ViewUtils2.fadeOut(((SelectImageSlideViewBinding) selectImageSlideView.getBinding()).flashButton, 150L, null, 6);
                ViewUtils2.fadeOut(((SelectImageSlideViewBinding) selectImageSlideView.getBinding()).deleteButton, 150L, null, 6);
                ViewUtils2.fadeOut(((SelectImageSlideViewBinding) selectImageSlideView.getBinding()).cropButton, 150L, null, 6);
                ViewUtils2.fadeOut(((SelectImageSlideViewBinding) selectImageSlideView.getBinding()).captureButton, 150L, null, 6);
                selectImageSlideView.isAnimating = true;
                break;
            case 2:
                SelectImageSlideView selectImageSlideView2 = this.owner;
                ViewUtils2.fadeOut(((SelectImageSlideViewBinding) selectImageSlideView2.getBinding()).editButton, 150L, null, 6);
                // These handlers stay installed after this animation ends; only onAnimationEnd for
                // kind 1 clears them.
                selectImageSlideView2.setInjectOnInterceptTouchEvent(SlideTouchHandler.TOUCH_4);
                selectImageSlideView2.setInjectOnTouchEvent(SlideTouchHandler.TOUCH_5);
                selectImageSlideView2.isAnimating = true;
                return;
            case 3:
                CardView captureCard = ((SelectImageSlideViewBinding) this.owner.getBinding()).captureCard;
                captureCard.setCardBackgroundColor(-16777216);
                break;
            // Any kind outside 0 to 3 fades the crop panel in at start and does nothing at end,
            // the counterpart of kind 0.
            default:
                SelectImageSlideViewBinding selectImageSlideViewBinding = (SelectImageSlideViewBinding) this.owner.getBinding();
                ViewUtils2.fadeIn(selectImageSlideViewBinding.cropPanel, 0L, null, 15);
                break;
        }
    }
}
