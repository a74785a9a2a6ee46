/*
 * Animator listener for a counter change in ModifyOpenRecordDialog. At start it hides the
 * keyboard, drops focus and shows the new value in the target text view, shifted by offsetY. At
 * end it returns the input field to the old value, fully opaque and unshifted, and blanks and
 * hides the hint view.
 */
package app.slide;

import app.image2.StatusBarUtils;

import android.animation.Animator;
import android.widget.EditText;
import android.widget.TextView;

public final class CounterAnimationListener implements Animator.AnimatorListener {
    public final ModifyOpenRecordDialog fragment;
    public final int newValue;

    public final float offsetY;

    public final int oldValue;

    public final EditText inputView;

    public final TextView hintView;

    public final EditText focusEdit;

    public final TextView hintTarget;

    public CounterAnimationListener(
            EditText inputView,
            int oldValue, TextView hintView,
            ModifyOpenRecordDialog fragment,
            EditText focusEdit,
            TextView hintTarget,
            int newValue,
            float offsetY
    ) {
        super();
        this.inputView = inputView;
        this.oldValue = oldValue;
        this.hintView = hintView;
        this.fragment = fragment;
        this.focusEdit = focusEdit;
        this.hintTarget = hintTarget;
        this.newValue = newValue;
        this.offsetY = offsetY;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // getActivity() is used twice without a check, so the fragment must still be attached when
        // the animation starts.
        StatusBarUtils.hideKeyboard(this.fragment.getActivity(), this.fragment.getActivity().getWindow());
        this.focusEdit.clearFocus();
        // The target shows the new number before any frame is drawn and is placed at offsetY.
        this.hintTarget.setText(String.valueOf(this.newValue));
        this.hintTarget.setTranslationY(this.offsetY);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        EditText input = this.inputView;
        // Undoes the alpha and translation that the animation changes on the input.
        input.setText(String.valueOf(this.oldValue));
        input.setAlpha(1.0F);
        input.setTranslationY(0.0F);
        TextView hint = this.hintView;
        hint.setText("");
        hint.setAlpha(0.0F);
    }

    /**
     * A cancelled Animator still calls onAnimationEnd, so the reset happens then too.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
