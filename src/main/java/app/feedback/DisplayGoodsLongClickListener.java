/*
 * Long-click handler for a display goods item that only reports whether the event is consumed and
 * changes no state. It returns true only when the adapter has a selection callback and that
 * callback says the item's info is already selected. The three type branches run the same code, so
 * the type value never changes the result.
 */
package app.feedback;

import android.view.View;

import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter;

public final class DisplayGoodsLongClickListener implements View.OnLongClickListener {
    // Selects the variant; all variants currently behave the same
    public final int type;
    public final DisplayGoodsAdapter adapter;
    public final DisplayGoodsInfo item;

    public DisplayGoodsLongClickListener(DisplayGoodsAdapter adapter, DisplayGoodsInfo item, int i) {
        this.type = i;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled = false;
        // The listener is read from the adapter on each long click, so a callback set or cleared
        // after construction is still honoured.
        switch (this.type) {
            case 0: {
                DisplayGoodsAdapter displayAdapter = this.adapter;
                DisplayGoodsInfo displayItem = this.item;
                GoodsSelectionCallback listener = displayAdapter.listener;
                // With no callback the result is false, so the long click is left unconsumed.
                if (listener != null && listener.isItemSelected(displayItem.getInfo())) {
                    handled = true;
                }
                break;
            }
            case 1: {
                DisplayGoodsAdapter displayAdapter = this.adapter;
                DisplayGoodsInfo displayItem = this.item;
                GoodsSelectionCallback listener = displayAdapter.listener;
                if (listener != null && listener.isItemSelected(displayItem.getInfo())) {
                    handled = true;
                }
                break;
            }
            default: {
                DisplayGoodsAdapter displayAdapter = this.adapter;
                DisplayGoodsInfo displayItem = this.item;
                GoodsSelectionCallback listener = displayAdapter.listener;
                if (listener != null && listener.isItemSelected(displayItem.getInfo())) {
                    handled = true;
                }
                break;
            }
        }
        return handled;
    }
}
