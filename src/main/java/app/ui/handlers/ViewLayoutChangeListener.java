/*
 * One-shot layout listener: on the first layout change it unregisters itself from the view, then
 * runs one action on the stored target, chosen by kind. Kind 1 refreshes the crop cube, kind 2
 * shows the keyboard for the search input, kind 3 sets the scan slide view's bottom padding to
 * zero, and any value above 3 invokes a switcher refresh action. Because each case removes the
 * listener first, its action runs at most once per registration, after the view has been laid out.
 */
package app.ui.handlers;

import app.image2.StatusBarUtils;

import android.view.View;

import com.telbevo.remember.databinding.CropImageFragmentBinding;
import com.telbevo.remember.databinding.SearchFragmentBinding;
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment;
import com.telbevo.remember.ui.fragment.CropImageFragment;
import com.telbevo.remember.ui.fragment.SearchFragment;
import com.telbevo.remember.ui.slideview.ScanSlideView;

import app.ui.animation.SwitcherRefreshAction;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;
    /**
     * Its type must match kind; for example, kind 2 needs a SearchFragment. A mismatch throws
     * ClassCastException after the listener has already been removed.
     */
    public final Object target;

    public ViewLayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                view.removeOnLayoutChangeListener(this);
                AddGoodsItemsFragment fragment = (AddGoodsItemsFragment) this.target;
                fragment.getClass();
                return;
            case 1:
                view.removeOnLayoutChangeListener(this);
                CropImageFragment fragment2 = (CropImageFragment) this.target;
                CropImageFragmentBinding binding2 = (CropImageFragmentBinding) fragment2.getBinding();
                // Runs once the view has bounds from this layout pass.
                binding2.cropCube.refresh();
                return;
            case 2:
                view.removeOnLayoutChangeListener(this);
                SearchFragment fragment3 = (SearchFragment) this.target;
                SearchFragmentBinding binding3 = (SearchFragmentBinding) fragment3.getBinding();
                StatusBarUtils.showKeyboard(binding3.searchInput);
                return;
            case 3:
                view.removeOnLayoutChangeListener(this);
                ScanSlideView slideView = (ScanSlideView) this.target;
                int leftP = slideView.getPaddingLeft();
                int topP = slideView.getPaddingTop();
                int rightP = slideView.getPaddingRight();
                // Left, top and right padding are read and put back unchanged; only the bottom
                // padding becomes 0.
                slideView.setPadding(leftP, topP, rightP, 0);
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                SwitcherRefreshAction refreshAction = (SwitcherRefreshAction) this.target;
                refreshAction.invoke();
                return;
        }
    }
}
