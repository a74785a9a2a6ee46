/*
 * On tab selection, resets the main fragment's paging state, picks the legacy or the current goods
 * loader from the selected position in tabLayout2, empties the displayed goods, and reloads from
 * the first page. Reselecting the active tab or unselecting a tab triggers nothing.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telbevo.remember.databinding.MainFragmentBinding;
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter;
import com.telbevo.remember.ui.fragment.MainFragment;

public final class MainTabResetListener implements TabLayout.OnTabSelectedListener {

    public final MainFragment fragment;

    public MainTabResetListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MainFragment fragment = this.fragment;
        // Page, end-of-data and loading flags are reset before the load call, so the reload starts
        // at page 0 and is not treated as already finished or already running.
        fragment.page = 0;
        fragment.reachedEnd = false;
        fragment.isLoading = false;
        // Position 0 chooses the legacy loader and any other position chooses the current one; for
        // example, position 2 leads to loadGoods. The choice is stored on the fragment for later
        // loads.
        fragment.useLegacyApi = ((MainFragmentBinding) fragment.getBinding()).tabLayout2.getSelectedTabPosition() == 0;
        RecyclerView recyclerView = ((MainFragmentBinding) fragment.getBinding()).recyclerView;
        RecyclerView.Adapter adapterVar = recyclerView.getAdapter();
        DisplayGoodsAdapter displayGoodsAdapter = null;
        // The adapter is used only if it is a DisplayGoodsAdapter (instanceof is already false for
        // null). Otherwise the clearing step is skipped, but loading still runs.
        if (!(adapterVar == null || !(adapterVar instanceof DisplayGoodsAdapter))) {
            RecyclerView.Adapter it = adapterVar;
            DisplayGoodsAdapter adapter = (DisplayGoodsAdapter) it;
            displayGoodsAdapter = adapter;
        }
        DisplayGoodsAdapter displayGoodsAdapter2 = displayGoodsAdapter;
        if (displayGoodsAdapter2 != null) {
            DisplayGoodsAdapter adapter2 = displayGoodsAdapter2;
            // The removal range is taken from the adapter's count before data.clear() runs, so it
            // covers the items that were shown.
            adapter2.notifyItemRangeRemoved(0, adapter2.getItemCount());
            adapter2.data.clear();
        }
        if (fragment.useLegacyApi) {
            fragment.loadLegacyGoods(true);
        } else {
            fragment.loadGoods(true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
