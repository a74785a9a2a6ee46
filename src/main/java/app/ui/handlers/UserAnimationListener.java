/*
 * Animator listener that switches the user screen between its open and closed panel states,
 * choosing the branch from fragment.panelOpen at both the start and the end of the animation.
 * Opening fades in the image, text and second guest layout, disables the content children and puts
 * empty click handlers on the side views; closing hides the keyboard and fades in the first guest
 * layout. At the end it clears panelShown, then either fades the open-state views out and
 * re-enables the content, or fades out the first guest layout and drops the keyboard from the name
 * input.
 */
package app.ui.handlers;

import app.image2.StatusBarUtils;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.ViewUtils2;

import com.telbevo.remember.databinding.UserFragmentBinding;
import com.telbevo.remember.databinding.UserGuestInclude2Binding;
import com.telbevo.remember.databinding.UserGuestIncludeBinding;
import com.telbevo.remember.ui.fragment.UserFragment;

public final class UserAnimationListener implements Animator.AnimatorListener {
    public final UserFragment fragment;
    public final View bottomView;
    public final View rightClickable;
    public final View leftClickable;
    public final View topView;

    /**
     * Any of the four views may be null; each use below checks for null first.
     */
    public UserAnimationListener(UserFragment fragment, View topView, View bottomView, View leftClickable, View rightClickable) {
        this.fragment = fragment;
        this.topView = topView;
        this.bottomView = bottomView;
        this.leftClickable = leftClickable;
        this.rightClickable = rightClickable;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        //区分状态：打开，还是关闭
        if (fragment.panelOpen) {
            //打开状态
            int i;
            View child;
            ViewUtils2.fadeIn(((UserFragmentBinding) fragment.getBinding()).imageView, 0L, null, 15);
            ViewUtils2.fadeIn(((UserFragmentBinding) fragment.getBinding()).textView, 0L, null, 15);
            UserGuestInclude2Binding guestBinding2 = fragment.guest2Binding;
            if (guestBinding2 != null) {
                ConstraintLayout root2 = guestBinding2.rootView;
                if (root2 != null) {
                    ViewUtils2.fadeIn(root2, 0L, null, 15);
                }
            }
            ViewGroup rootLayout = ((UserFragmentBinding) fragment.getBinding()).contentLayout;
            // Only direct children of contentLayout are disabled; onAnimationEnd re-enables the
            // same set in its closed branch, so the two loops must stay matched.
            int count = rootLayout.getChildCount();
            for (i = 0; i < count; ++i) {
                child = rootLayout.getChildAt(i);
                child.setEnabled(false);
            }
            View view2 = this.leftClickable;
            // setOnClickListener also makes these views clickable, so with the empty shared
            // handlers they take taps while the panel is open without acting on them.
            if (view2 != null) {
                view2.setOnClickListener(ClickActionListener2.CONSUME_CLICK);
            }
            View view = this.rightClickable;
            if (view != null) {
                view.setOnClickListener(ClickActionListener2.IGNORE_CLICK);
            }
        } else {
            //关闭状态
            Activity activity = fragment.getActivity();
            if (activity != null) {
                StatusBarUtils.hideKeyboard(activity, activity.getWindow());
            }
            UserGuestIncludeBinding guestBinding = fragment.guestBinding;
            if (guestBinding != null) {
                ConstraintLayout root = guestBinding.rootView;
                if (root != null) {
                    ViewUtils2.fadeIn(root, 0L, null, 15);
                }
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // onAnimationCancel is empty, and Android's Animator.cancel() also calls onAnimationEnd,
        // so a cancelled animation still reaches this clean-up.
        fragment.panelShown = false;

        if (!fragment.panelOpen) {
            //全部隐藏
            ViewUtils2.fadeOut(((UserFragmentBinding) fragment.getBinding()).imageView, 0L, null, 7);
            ViewUtils2.fadeOut(((UserFragmentBinding) fragment.getBinding()).textView, 0L, null, 7);
            UserGuestInclude2Binding guestBinding2 = fragment.guest2Binding;
            if (guestBinding2 != null) {
                ConstraintLayout root2 = guestBinding2.rootView;
                if (root2 != null) {
                    ViewUtils2.fadeOut(root2, 0L, null, 7);
                }
            }
            //呈可用状态
            int i;
            View child;
            ViewGroup rootLayout = ((UserFragmentBinding) fragment.getBinding()).contentLayout;
            int count = rootLayout.getChildCount();
            for (i = 0; i < count; ++i) {
                child = rootLayout.getChildAt(i);
                child.setEnabled(true);
            }
            View view = this.topView;
            if (view != null) {
                // The top and bottom views are made non-clickable only in the closed branch; the
                // open branch leaves them as they are.
                view.setClickable(false);
            }
            View view2 = this.bottomView;
            if (view2 != null) {
                view2.setClickable(false);
            }
        } else {
            //隐藏访客布局
            UserGuestIncludeBinding guestBinding = fragment.guestBinding;
            if (guestBinding != null) {
                ConstraintLayout root = guestBinding.rootView;
                if (root != null) {
                    ViewUtils2.fadeOut(root, 0L, null, 7);
                }
            }
            //取消焦点
            UserGuestInclude2Binding guestBinding2 = fragment.guest2Binding;
            if (guestBinding2 != null) {
                // Keyboard dismissal in the open state goes through the second guest layout's name
                // input rather than the activity window used at start.
                StatusBarUtils.hideKeyboard(guestBinding2.nameInput);
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
