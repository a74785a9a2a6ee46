/*
 * Drives a pull-style vertical drag on a scrollable view, either scrolling that view or
 * translating header, footer or root views by an offset. startScroll seeds lastOffset, then
 * onAnimationUpdate, as listener of an integer ValueAnimator, scrolls by each frame's change.
 * findScrollableChild finds the view under a touch point.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import app.log.PushLogger;
import app.ui.TouchUtils;

public final class ScrollAnimator implements ValueAnimator.AnimatorUpdateListener{

    public final View rootView;
    public final PushLogger touchPoint = new PushLogger();

    public View targetView;

    public View scrollView;
    public View headerView;
    public View footerView;

    /**
     * Offset last applied; onAnimationUpdate scrolls only the difference from it, so startScroll
     * must seed it before an animation runs.
     */
    public int lastOffset = 0;

    public boolean canDragDown = true;
    public boolean canDragUp = true;

    public ScrollAnimator(View rootView){
        this.touchPoint.initialized = true;
        this.scrollView = rootView;
        this.rootView = rootView;
        this.targetView = rootView;
    }

    /**
     * Returns this only when the view can still scroll against the pull: a negative offset needs
     * room to scroll down, a positive one room to scroll up; otherwise returns null and leaves
     * lastOffset unchanged.
     */
    public ScrollAnimator startScroll(int offset) {
        if(this.scrollView == null || offset == 0) {
            return null;
        }

        if (offset < 0 && this.scrollView.canScrollVertically(1) || offset > 0 && this.scrollView.canScrollVertically(-1)) {
            this.lastOffset = offset;
            return this;
        }
        return null;
    }

    public boolean checkCanDragUp() {
        return this.canDragUp && TouchUtils.canDragUp(this.targetView, (PointF) this.touchPoint.delegate, this.touchPoint.initialized);
    }

    public boolean checkCanDragDown() {
        return this.canDragDown && TouchUtils.canDragDown(this.targetView, (PointF) this.touchPoint.delegate);
    }

    /**
     * An id of -1 skips that view; the header moves only for a positive offset and the footer only
     * for a negative one, and leftover translation the other way is reset to 0.
     */
    public void translateHeaderFooter(int offset, int headerId, int footerId) {
        View view;
        boolean headerTranslated = false;
        boolean footerTranslated = false;
        View rootView = this.rootView;
        if (headerId != -1 && (view = rootView.findViewById(headerId)) != null) {
            if (offset > 0) {
                view.setTranslationY(offset);
                headerTranslated = true;
            } else {
                float ty = view.getTranslationY();
                if (ty > 0f) {
                    view.setTranslationY(0.0f);
                }
            }
        }
        if (footerId != -1 && (view = rootView.findViewById(footerId)) != null) {
            if (offset < 0) {
                view.setTranslationY(offset);
                footerTranslated = true;
            } else {
                float ty = view.getTranslationY();
                if(ty < 0f) {
                    view.setTranslationY(0.0f);
                }
            }
        }

        // The root view moves by the offset only when neither header nor footer took it.
        if(!headerTranslated && !footerTranslated) {
            rootView.setTranslationY(offset);
        } else {
            rootView.setTranslationY(0f);
        }

        if(this.footerView != null) {
            this.footerView.setTranslationY(Math.max(0,offset));
        }

        if(this.headerView != null) {
            this.headerView.setTranslationY(Math.min(0,offset));
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        int val = (Integer) anim.getAnimatedValue();
        try {
            // Example: lastOffset 10, animated value 25 and scaleY 1 scroll the view by 15 pixels.
            float pixels = this.scrollView.getScaleY() * ((float)(val - this.lastOffset));
            if (this.scrollView instanceof AbsListView) {
                float density = TouchUtils.density;
                ((AbsListView)this.scrollView).scrollListBy((int)pixels);
            } else {
                this.scrollView.scrollBy(0, (int)pixels);
            }
        }
        catch(Throwable t) {
            t.printStackTrace();
        }
        // Updated even when scrolling threw, so the next frame does not repeat the same delta.
        this.lastOffset = val;
    }

    public static View findScrollableChild(View parent, PointF point, View target) {
        if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)parent;
            PointF temp = new PointF();
            // Children are checked last to first, so the topmost one under the point wins; the
            // point is shifted into the child's coordinates for the recursive search and shifted
            // back after it.
            for (int j = vg.getChildCount(); j > 0; --j) {
                View scrollable;
                View v = vg.getChildAt(j - 1);
                if (!TouchUtils.isPointInView(vg, v, point.x, point.y, temp)) continue;
                scrollable = v;
                if ((v instanceof ViewPager)
                        || !TouchUtils.isScrollContainer(v)) {
                    point.offset(temp.x,temp.y);
                    scrollable = ScrollAnimator.findScrollableChild(v, point, target);
                    point.offset(-temp.x, -temp.y);
                }
                return scrollable;
            }
        }
        return target;
    }
}
