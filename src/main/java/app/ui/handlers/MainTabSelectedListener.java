/*
 * On category-tab selection, turns the selected position of tabLayout1 into the fragment's
 * categoryId, resets paging, and reloads through whichever goods API the fragment last chose.
 * Unlike the other main-tab listener, this one does not clear the adapter itself.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.collections.ListUtils;

import com.google.android.material.tabs.TabLayout;
import com.telbevo.remember.databinding.MainFragmentBinding;
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter;
import com.telbevo.remember.ui.fragment.MainFragment;

import java.util.ArrayList;

public final class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final MainFragment fragment;
    /**
     * Ids line up with the tabs after the first: tab n maps to ids[n-1], so tab 3 reads ids[2].
     */
    public final ArrayList ids;

    public MainTabSelectedListener(MainFragment fragment, ArrayList ids) {
        this.fragment = fragment;
        this.ids = ids;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MainFragment fragment = this.fragment;
        RecyclerView recyclerView = ((MainFragmentBinding) fragment.getBinding()).recyclerView;
        RecyclerView.Adapter adapterVar = recyclerView.getAdapter();
        boolean isDisplayAdapter = adapterVar instanceof DisplayGoodsAdapter;
        // If the list is not showing a DisplayGoodsAdapter, nothing changes, not even categoryId.
        if (adapterVar == null || !isDisplayAdapter) {
            return;
        }
        if (((MainFragmentBinding) fragment.getBinding()).tabLayout1.getSelectedTabPosition() == 0) {
            // Tab 0 leaves the fragment with no category.
            fragment.categoryId = null;
        } else {
            fragment.categoryId = (Long) ListUtils.get(((MainFragmentBinding) fragment.getBinding()).tabLayout1.getSelectedTabPosition() - 1, ids);
        }
        fragment.page = 0;
        fragment.reachedEnd = false;
        fragment.isLoading = false;
        if (fragment.useLegacyApi) {
            // Passes false, where the reset listener passes true; the loaders decide what that
            // flag means.
            fragment.loadLegacyGoods(false);
        } else {
            fragment.loadGoods(false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
