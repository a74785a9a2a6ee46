/*
 * Keeps a ScrollAnimator's two drag flags in step with an AppBarLayout's vertical offset.
 */
package app.ui;

import app.scroll.ScrollAnimator;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Listener that updates scroll gesture flags based on the AppBarLayout offset.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ScrollAnimator owner;

    public AppBarOffsetListener(ScrollAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        owner.canDragDown = verticalOffset >= 0;
        // The offset is 0 when fully expanded and minus the scroll range when collapsed. With
        // range 200 and offset -200, canDragUp is true and canDragDown is false.
        owner.canDragUp = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
    }
}
