/*
 * A callback pair: one method switches whether selection is allowed, and the other receives the
 * newly selected SelectTypeItem.
 */
package app.ui.animation;

public interface SelectionCallback {
    void setSelectable(boolean selectable);
    void onSelectionChanged(SelectTypeItem selectedItem);
}
