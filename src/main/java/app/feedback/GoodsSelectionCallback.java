/*
 * Contract for checking, adding and updating goods selections, keyed by info objects or by long
 * ids.
 */
package app.feedback;

import java.util.ArrayList;

public interface GoodsSelectionCallback {
    boolean isItemSelected(DisplayGoodsInfoData goodsInfo);

    void updateSelection(long id, ArrayList selectedList);

    void addItem(DisplayGoodsInfoData goodsInfo);
}
