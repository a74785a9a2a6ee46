/*
 * Implements ListItemsStore to push a tag list for one goods entry into a display adapter.
 * setItems first draws the tags into a flexbox layout, then notifies the adapter's selection
 * listener, and finally stores a copy of the tags on each adapter row with that goods id and
 * refreshes those rows. getItems returns a shared static list, and tryAdd always returns false.
 */
package goods;

import app.collections.GoodsConstants;
import app.feedback.DisplayGoodsInfo;
import app.feedback.GoodsSelectionCallback;
import app.ui.handlers.ListItemsStore;

import com.google.android.flexbox.FlexboxLayout;
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public final class GoodsListUpdater implements ListItemsStore {
    public Object adapter;
    public long goodsId;
    public final Object layout;

    /**
     * This constructor leaves adapter null and stores a String as layout, so only getItems and
     * tryAdd are usable on such an instance.
     */
    public GoodsListUpdater(String tmp) {
        layout = tmp;
    }

    public GoodsListUpdater(long goodsId, FlexboxLayout flexboxLayout, DisplayGoodsAdapter displayGoodsAdapter) {
        adapter = displayGoodsAdapter;
        this.goodsId = goodsId;
        layout = flexboxLayout;
    }

    @Override
    public boolean tryAdd(ArrayList arrayList) {
        return false;
    }

    @Override
    public List getItems() {
        return GoodsConstants.items;
    }

    @Override
    public void setItems(ArrayList arrayList) {
        DisplayGoodsAdapter displayGoodsAdapter = (DisplayGoodsAdapter) adapter;
        FlexboxLayout flexboxLayout = (FlexboxLayout) layout;
        ArrayList tagIds = arrayList;

        long goodsId = this.goodsId;
        displayGoodsAdapter.populateTags(goodsId, flexboxLayout, tagIds);

        GoodsSelectionCallback goodsSelectionCallback = displayGoodsAdapter.listener;
        // The listener is optional; when it is null, only the tag drawing and row updates happen.
        if (goodsSelectionCallback != null) goodsSelectionCallback.updateSelection(goodsId, arrayList);

        int i = 0;
        for (Object row : displayGoodsAdapter.getItems()) {
            DisplayGoodsInfo goodsItem = (DisplayGoodsInfo) row;
            // Every row with this id is updated, not only the first, and i tracks the position
            // used by set and notifyItemChanged.
            if (goodsItem.getInfo().getId() == goodsId) {
                goodsItem = (DisplayGoodsInfo) displayGoodsAdapter.getItems().get(i);
                // A fresh copy is stored, so later changes to the caller's list do not alter the
                // row's tags.
                goodsItem.getInfo().setTags(new ArrayList<>(arrayList));
                displayGoodsAdapter.getItems().set(i, goodsItem);
                // Only this position is redrawn, so a match at index 3 refreshes row 3 alone.
                displayGoodsAdapter.notifyItemChanged(i);
            }
            ++i;
        }
    }
}
