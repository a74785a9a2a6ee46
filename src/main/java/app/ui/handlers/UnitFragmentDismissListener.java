/*
 * Dismiss observer for a unit fragment: when dismissal completes, it clears the fragment's
 * keyboardView reference. The onDismiss callback does nothing.
 */
package app.ui.handlers;

import app.slide2.DismissObserver;

import com.telbevo.remember.ui.fragment.UnitFragment;

public final class UnitFragmentDismissListener implements DismissObserver {

    public final int mode;
    public final UnitFragment fragment;

    public UnitFragmentDismissListener(UnitFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onDismissed() {
        // Both branches do the same thing, so mode has no effect on onDismissed.
        switch (this.mode) {
            case 0:
                this.fragment.keyboardView = null;
                return;
            default:
                this.fragment.keyboardView = null;
                return;
        }
    }

    @Override
    public void onDismiss() {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
        }
    }
}
