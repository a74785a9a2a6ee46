/*
 * Clears the category fragment's keyboardView reference once the observed panel has finished
 * dismissing; both mode branches do the same, and the start-of-dismiss callback is empty, so
 * nothing changes until dismissal completes.
 */
package app.ui.handlers;

import app.slide2.DismissObserver;

import com.telbevo.remember.ui.fragment.GoodsCategoryFragment;

public final class GoodsCategoryDismissListener implements DismissObserver {
    public final GoodsCategoryFragment fragment;
    public final int mode;

    public GoodsCategoryDismissListener(GoodsCategoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onDismissed() {
        switch (mode) {
            case 1:
                fragment.keyboardView = null;
                break;
            case 0:
            default:
                fragment.keyboardView = null;
        }
    }
}
