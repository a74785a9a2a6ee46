/*
 * Builds the history list once history data arrives. It reads the goods details held by the
 * fragment and creates a HistoryAdapter from them and from the record, tag and category lists
 * given to the constructor. It then applies the stored colour-order preference and sets up the
 * filter views. Finally it hands the response to a HistoryLoadCoroutine and attaches the adapter.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.BaseBundle;

import androidx.recyclerview.widget.RecyclerView;

import app.collections.ListUtils;
import app.coroutines.CoroutineLauncher;
import app.openapi.base.AbstractDataHolder;
import app.util2.PreferenceUtils;

import com.telbevo.remember.R;
import com.telbevo.remember.databinding.HistoryFragmentBinding;
import com.telbevo.remember.net.data.BaseResp;
import com.telbevo.remember.net.data.HistoryBean;
import com.telbevo.remember.ui.adapter.HistoryAdapter;
import com.telbevo.remember.ui.fragment.HistoryActionFragment;

import java.util.List;

/**
 * 历史记录加载回调
 */
public final class HistoryLoadCallback extends AbstractDataHolder {
    public final HistoryActionFragment fragment;
    public final List recordList;
    public final List tagList;
    public final List categoryList;

    /**
     * list, list2 and list3 become recordList, tagList and categoryList, and all three are handed
     * to the adapter.
     */
    public HistoryLoadCallback(HistoryActionFragment fragment, List list, List list2, List list3) {
        super(HistoryBean.class);
        this.fragment = fragment;
        this.recordList = list;
        this.tagList = list2;
        this.categoryList = list3;
    }

    @Override
    public final void onSuccess(BaseResp data) {
        HistoryBean historyBean = (HistoryBean) data;
        HistoryActionFragment historyFragment = fragment;
        Context context = historyFragment.getContext();
        // A detached fragment has no context, so the response is dropped without touching any
        // view.
        if (context == null) return;
        RecyclerView historyRecycleView = ((HistoryFragmentBinding) historyFragment.getBinding()).historyList;

        int expiredTypeLocal = HistoryActionFragment.getGoodsDetail(historyFragment).getExpiredType();

        int openExpTypeLocal = HistoryActionFragment.getGoodsDetail(historyFragment).getOpenExpType();

        String unit = HistoryActionFragment.getGoodsDetail(historyFragment).getUnit();

        BaseBundle bundle = historyFragment.getArguments();
        if (bundle != null) {
            bundle.getLong("goods_id", 0L);
        }

        String goodsName = HistoryActionFragment.getGoodsDetail(historyFragment).getName();

        String firstImage = (String) ListUtils.firstOrNull(HistoryActionFragment.getGoodsDetail(historyFragment).getImages());

        HistoryActionFragment.getGoodsDetail(historyFragment);
        HistoryActionFragment.getGoodsDetail(historyFragment);

        HistoryAdapter adapter = new HistoryAdapter(context, expiredTypeLocal, openExpTypeLocal, unit, recordList, tagList, goodsName, categoryList);
        // history_color_gr defaults to false; the flag picks the search icon and is pushed to
        // every row as a partial update with payload 2.
        Boolean invertedColors = (Boolean) PreferenceUtils.loadPreference(adapter.context, "history_color_gr", Boolean.FALSE);

        adapter.invertColors = invertedColors;
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Integer.valueOf(2));
        ((HistoryFragmentBinding) historyFragment.getBinding()).searchImage.setImageResource(adapter.invertColors ? R.drawable.history_order_no : R.drawable.history_order);
        HistoryActionFragment.setupFilterViews(historyFragment);

        // The coroutine receives the adapter and the HistoryBean; the adapter is attached to the
        // list only after this launch call returns.
        CoroutineLauncher.launch(CoroutineLauncher.scope(), null, new HistoryLoadCoroutine(historyFragment, adapter, historyBean, adapter, null), 3);

        historyRecycleView.setAdapter(adapter);
    }

}
