/*
 * Fades the main fragment's layout2 in when an animation starts and out when it ends, with each
 * step controlled by its own flag; cancel and repeat do nothing.
 */
package app.ui.handlers;

import android.animation.Animator;

import app.util2.ViewUtils2;

import com.telbevo.remember.databinding.MainFragmentBinding;
import com.telbevo.remember.ui.fragment.MainFragment;

public final class MainFragmentAnimatorListener implements Animator.AnimatorListener {

    /**
     * The sense is inverted: the fade-out runs when hide is false. For example, hide=false and
     * show=true fade layout2 in at start and out again at end, while hide=true leaves it as it is
     * at the end.
     */
    public final boolean hide;
    public final MainFragment fragment;
    public final boolean show;

    public MainFragmentAnimatorListener(MainFragment fragment, boolean hide, boolean show) {
        this.hide = hide;
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.hide) {
            MainFragment fragment = this.fragment;
            ViewUtils2.fadeOut(((MainFragmentBinding) fragment.getBinding()).layout2, 0L, null, 7);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.show) {
            MainFragment fragment = this.fragment;
            ViewUtils2.fadeIn(((MainFragmentBinding) fragment.getBinding()).layout2, 0L, null, 15);
        }
    }
}
