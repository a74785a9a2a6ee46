/*
 * Clears the tag fragment's keyboardShiftView reference once the observed panel has finished
 * dismissing; both mode branches do the same, and the start-of-dismiss callback is empty, so
 * nothing changes until dismissal completes.
 */
package app.ui.handlers;

import app.slide2.DismissObserver;

import com.telbevo.remember.ui.fragment.GoodsTagFragment;

public final class GoodsTagDismissListener implements DismissObserver {
    public final GoodsTagFragment fragment;
    public final int mode;

    public GoodsTagDismissListener(GoodsTagFragment fragment, int mode) {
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
                fragment.keyboardShiftView = null;
                break;
            case 0:
            default:
                fragment.keyboardShiftView = null;
        }
    }
}
