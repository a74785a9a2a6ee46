// Stand-in for LoopView (com.weigan:loopview, not available here): told the index of the item that
// settles in the middle of the wheel.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
