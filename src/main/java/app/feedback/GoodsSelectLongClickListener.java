/*
 * Long-click handler that puts a goods detail adapter into edit mode with the pressed item
 * selected. If the adapter is already in edit mode, the click is left unconsumed and nothing
 * changes. Otherwise the item's id is added to the adapter's shared selectedIds list, edit mode is
 * switched on, and the optional count listener gets the new list size. Both type branches run the
 * same code.
 */
package app.feedback;

import android.view.View;

import app.diag.GoodsCountListener;
import com.telbevo.remember.net.data.GoodsItemData;
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter;

import java.util.ArrayList;

public final class GoodsSelectLongClickListener implements View.OnLongClickListener {
    // Selects the variant; all variants currently behave the same
    public final int type;
    public final GoodsDetailItemAdapter adapter;
    public final GoodsItemData goodsItem;

    public GoodsSelectLongClickListener(GoodsDetailItemAdapter adapter, GoodsItemData goodsItem, int i) {
        this.type = i;
        this.adapter = adapter;
        this.goodsItem = goodsItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled;
        switch (this.type) {
            case 0: {
                GoodsDetailItemAdapter detailAdapter = this.adapter;
                GoodsItemData data = this.goodsItem;
                // Returns false while in edit mode, so long clicks during editing neither add ids
                // nor fire the count listener.
                if (detailAdapter.getEditMode()) {
                    handled = false;
                } else {
                    // Long click enters edit mode with this item selected
                    ArrayList selectedIds = detailAdapter.selectedIds;
                    // The id is boxed as a Long and appended without a check for an existing
                    // entry.
                    selectedIds.add(Long.valueOf(data.getId()));
                    handled = true;
                    detailAdapter.setEditMode(true);
                    GoodsCountListener countListener = detailAdapter.countListener;
                    if (countListener != null) {
                        // Reports the size after the add: starting from an empty list, the first
                        // long click reports 1.
                        countListener.onCountChanged(selectedIds.size());
                    }
                }
                break;
            }
            // Same steps as case 0, so every type value behaves alike.
            default: {
                GoodsDetailItemAdapter detailAdapter = this.adapter;
                GoodsItemData data = this.goodsItem;
                if (detailAdapter.getEditMode()) {
                    handled = false;
                } else {
                    ArrayList selectedIds = detailAdapter.selectedIds;
                    selectedIds.add(Long.valueOf(data.getId()));
                    handled = true;
                    detailAdapter.setEditMode(true);
                    GoodsCountListener countListener = detailAdapter.countListener;
                    if (countListener != null) {
                        countListener.onCountChanged(selectedIds.size());
                    }
                }
                break;
            }
        }
        return handled;
    }
}
