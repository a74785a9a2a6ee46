/*
 * Runs a one-off step after the add-object layout has been measured: the listener removes itself
 * on its first layout change, then in mode 0 moves the divider to sit centered on the footer
 * value, and in every other mode clears the fragment's instantTransition flag.
 */
package app.ui.handlers;

import android.view.View;

import com.telbevo.remember.databinding.AddObjFragmentBinding;
import com.telbevo.remember.ui.base.BaseFragment;
import com.telbevo.remember.ui.fragment.AddObjFragment;

public final class AddObjLayoutListener implements View.OnLayoutChangeListener {
    public final AddObjFragment fragment;
    public final int mode;

    public AddObjLayoutListener(AddObjFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 1:
            default:
                // Removing itself before acting keeps this to a single run even when later layout
                // passes fire.
                v.removeOnLayoutChangeListener(this);
                fragment.instantTransition = false;
                break;
            case 0:
                v.removeOnLayoutChangeListener(this);
                BaseFragment fragment2 = fragment;
                View divider = ((AddObjFragmentBinding) fragment2.getBinding()).dividerView;
                // 让分隔线水平居中于 footerValue
                float centerLeft = (float) ((AddObjFragmentBinding) fragment2.getBinding()).footerValue.getLeft() + ((float) ((AddObjFragmentBinding) fragment2.getBinding()).footerValue.getMeasuredWidth() / 2) - (float) ((AddObjFragmentBinding) fragment2.getBinding()).dividerView.getMeasuredWidth() / 2;
                // Example: footerValue at left 100 px with width 200 px and a 40 px wide divider
                // gives 100 + 100 - 20 = 180 px of translation.
                divider.setTranslationX(centerLeft);
        }
    }
}
