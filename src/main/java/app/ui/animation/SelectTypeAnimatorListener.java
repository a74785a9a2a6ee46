/*
 * An Animator listener that acts only on end, calling setExpanded on the SelectTypeView with the
 * flag fixed at construction. Because Animator also reports end after a cancel, a cancelled
 * animation still applies the flag.
 */
package app.ui.animation;

import android.animation.Animator;

import com.telbevo.remember.widget.SelectTypeView;

public final class SelectTypeAnimatorListener implements Animator.AnimatorListener {

	public final boolean isExpanded;
	public final SelectTypeView view;

	public SelectTypeAnimatorListener(SelectTypeView view, boolean isExpanded) {
		this.view = view;
		this.isExpanded = isExpanded;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		view.setExpanded(isExpanded);
	}

	@Override
	public final void onAnimationStart(Animator animation) {
	}
}
