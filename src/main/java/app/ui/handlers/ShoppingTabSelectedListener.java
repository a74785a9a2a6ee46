/*
 * On tab selection, turns the shopping list's selected tab into the fragment's categoryId, resets
 * paging and request flags, and loads through the static loadPage. If the item list's adapter is
 * not a DisplayGoodsAdapter, it returns without any change.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.collections.ListUtils;

import com.google.android.material.tabs.TabLayout;
import com.telbevo.remember.databinding.ShoppingListFragmentBinding;
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter;
import com.telbevo.remember.ui.fragment.ShoppingListFragment;

import java.util.ArrayList;

public final class ShoppingTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final ShoppingListFragment fragment;
    public final ArrayList ids;

    public ShoppingTabSelectedListener(ShoppingListFragment fragment, ArrayList ids) {
        this.fragment = fragment;
        this.ids = ids;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ShoppingListFragment fragment = this.fragment;
        RecyclerView recyclerView = ((ShoppingListFragmentBinding) fragment.getBinding()).itemList;
        RecyclerView.Adapter adapterVar = recyclerView.getAdapter();
        boolean isDisplayAdapter = adapterVar instanceof DisplayGoodsAdapter;
        if (adapterVar == null || !isDisplayAdapter) {
            return;
        }
        if (((ShoppingListFragmentBinding) fragment.getBinding()).tabLayout.getSelectedTabPosition() == 0) {
            fragment.categoryId = null;
        } else {
            // For example, with ids [3, 8, 12], tab 1 gives category 3 and tab 3 gives 12.
            fragment.categoryId = (Long) ListUtils.get(((ShoppingListFragmentBinding) fragment.getBinding()).tabLayout.getSelectedTabPosition() - 1, ids);
        }
        // Reset before loadPage, so the load starts from page 0 with both in-progress flags
        // cleared.
        fragment.pageNumber = 0;
        fragment.isRequesting = false;
        fragment.isLoading = false;
        ShoppingListFragment.loadPage(fragment);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
