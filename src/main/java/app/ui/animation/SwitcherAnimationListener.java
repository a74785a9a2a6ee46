/*
 * Drives a ViewSwitcher's child visibility from one Animation, with behaviour chosen by the action
 * code given at construction. Codes 0 and 2 make the next child visible as the animation starts.
 * Code 1 and any code outside 0 to 2 hide the current child when it ends and advance the
 * switcher's shared currentIndex. Repeat events change nothing for any code.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;

import com.telbevo.remember.widget.ViewSwitcher;

public final class SwitcherAnimationListener implements Animation.AnimationListener {

	public final int action;
	public final ViewSwitcher switcher;

	public SwitcherAnimationListener(ViewSwitcher owner, int action) {
		this.action = action;
		this.switcher = owner;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		switch(this.action) {
			case 0:
				{
					(this.switcher.getNextView()).setVisibility(View.VISIBLE);
					break;
				}
			case 1:
				{
					break;
				}
			case 2:
				{
					(this.switcher.getNextView()).setVisibility(View.VISIBLE);
					break;
				}
		}
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		switch(this.action) {
			case 0:
				{
					break;
				}
			case 1:
				{
					onAnimationPhaseA(animation);
					break;
				}
			case 2:
				{
					break;
				}
			default:
				{
					onAnimationPhaseA(animation);
					break;
				}
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		switch(this.action) {
			case 0:
				{
					break;
				}
			case 1:
				{
					break;
				}
			case 2:
				{
					break;
				}
		}
	}

	// Hides the current child and advances to the next one, wrapping around.
	private void onAnimationPhaseA(Animation animation) {
		this.switcher.getCurrentView().setVisibility(View.GONE);
		// The modulo keeps the index inside the child range. For example, with 3 children, index 2
		// becomes (2 + 1) % 3 = 0.
		this.switcher.currentIndex = (this.switcher.currentIndex + 1) % this.switcher.getChildCount();
	}

	private void onAnimationPhaseB(Animation animation) {
	}
}
