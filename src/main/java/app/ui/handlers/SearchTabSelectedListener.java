/*
 * On tab selection, refills the search result list from the fragment's history without fetching
 * anything. Tab 0 shows the whole history; any later tab shows only the entries whose category
 * matches that tab's id. The adapter's data is replaced and then fully refreshed.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.collections.ListUtils;

import com.google.android.material.tabs.TabLayout;
import com.telbevo.remember.databinding.SearchFragmentBinding;
import com.telbevo.remember.net.data.GoodsData;
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter;
import com.telbevo.remember.ui.fragment.SearchFragment;

import java.util.ArrayList;

public final class SearchTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final SearchFragment fragment;
    /**
     * Tab n maps to ids[n-1], so the first tab after the "all" tab reads ids[0].
     */
    public final ArrayList ids;

    public SearchTabSelectedListener(SearchFragment fragment, ArrayList ids) {
        this.fragment = fragment;
        this.ids = ids;
    }

    /** The category ids as the result callback collects them (a copy is kept). */
    public SearchTabSelectedListener(SearchFragment fragment, java.util.List ids) {
        this(fragment, new ArrayList(ids));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SearchFragment fragment = this.fragment;
        RecyclerView recyclerView = ((SearchFragmentBinding) fragment.getBinding()).resultList;
        RecyclerView.Adapter adapterVar = recyclerView.getAdapter();
        boolean isDisplayAdapter = adapterVar instanceof DisplayGoodsAdapter;
        if (adapterVar == null || !isDisplayAdapter) {
            return;
        }
        // Tab 0 takes getHistoryList() as it is; the other tabs build a new filtered list from
        // historyList.
        if (((SearchFragmentBinding) fragment.getBinding()).tabLayout.getSelectedTabPosition() == 0) {
            ((DisplayGoodsAdapter) adapterVar).replaceData(fragment.getHistoryList());
        } else {
            ArrayList filtered = new ArrayList();
            Iterable history = fragment.historyList;
            for (Object element : history) {
                GoodsData goods = (GoodsData) element;
                // Example: with ids [5, 9] and tab 2 selected, only goods in category 9 are kept.
                // If the lookup gives null, nothing matches and the list is left empty.
                Long categoryId = (Long) ListUtils.get(((SearchFragmentBinding) fragment.getBinding()).tabLayout.getSelectedTabPosition() - 1, ids);
                // longValue() compares the ids by number, not by Long reference.
                if (categoryId != null && goods.getCategoryId() == categoryId.longValue()) {
                    filtered.add(element);
                }
            }
            ((DisplayGoodsAdapter) adapterVar).replaceData(filtered);
        }
        ((DisplayGoodsAdapter) adapterVar).notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
