package app.feedback;

import android.view.View;

import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter;

/**
 * Long click on a display goods item; consumes the event only while that item's goods are
 * selected.
 */
public final class DisplayGoodsLongClickListener implements View.OnLongClickListener {
    // Selects the variant; all variants currently behave the same
    public final int type;
    public final DisplayGoodsAdapter adapter;
    public final DisplayGoodsItem item;

    public DisplayGoodsLongClickListener(DisplayGoodsAdapter adapter, DisplayGoodsItem item, int i) {
        this.type = i;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled = false;
        switch (this.type) {
            case 0: {
                DisplayGoodsAdapter displayAdapter = this.adapter;
                DisplayGoodsItem displayItem = this.item;
                GoodsSelectionCallback listener = displayAdapter.listener;
                // With no listener attached the click is never consumed, so the default long-click
                // handling continues.
                if (listener != null && listener.isItemSelected(displayItem.goodsInfo)) {
                    handled = true;
                }
                break;
            }
            case 1: {
                DisplayGoodsAdapter displayAdapter = this.adapter;
                DisplayGoodsItem displayItem = this.item;
                GoodsSelectionCallback listener = displayAdapter.listener;
                if (listener != null && listener.isItemSelected(displayItem.goodsInfo)) {
                    handled = true;
                }
                break;
            }
            default: {
                DisplayGoodsAdapter displayAdapter = this.adapter;
                DisplayGoodsItem displayItem = this.item;
                GoodsSelectionCallback listener = displayAdapter.listener;
                if (listener != null && listener.isItemSelected(displayItem.goodsInfo)) {
                    handled = true;
                }
                break;
            }
        }
        return handled;
    }
}
