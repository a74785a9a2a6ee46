/*
 * Handles the goods item list response for the goods detail screen and fills its views from it.
 * onSuccess totals counts across items to set the remaining-quantity tag and the opened-quantity
 * text. It then builds a GoodsDetailItemAdapter from the constructor's values and picks a list or
 * four-column grid layout from a stored style preference. It wires count and cart listeners to the
 * adapter and fades the bottom, seller and review sections in. onFinish only runs the optional
 * callback.
 */
package app.ui.handlers;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diag.GoodsCountListener;
import app.feedback.GoodsStyle;
import app.openapi.base.AbstractDataHolder;
import app.util.TextStyles;
import app.util2.AppUtilsKt;
import app.util2.PreferenceUtils;

import com.telbevo.remember.R;
import com.telbevo.remember.databinding.GoodsDetailFragmentBinding;
import com.telbevo.remember.net.data.BaseResp;
import com.telbevo.remember.net.data.GoodsDetailBean;
import com.telbevo.remember.net.data.GoodsItemBean;
import com.telbevo.remember.net.data.GoodsItemData;
import com.telbevo.remember.net.data.ItemOpenRecord;
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter;
import com.telbevo.remember.ui.fragment.GoodsDetailFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 获取物品列表回调
 */
public final class GoodsItemsCallback extends AbstractDataHolder {

    public final GoodsDetailFragment fragment;
    /**
     * unit, subtitle, mode, categoryId and detail are passed unchanged to the
     * GoodsDetailItemAdapter built on each successful response.
     */
    public final String unit;
    public final Context context;
    public final String subtitle;
    public final int mode;
    public final Integer categoryId;
    public final GoodsDetailBean detail;
    public final DispatchLambda callback;

    public GoodsItemsCallback(GoodsDetailFragment fragment, String unit, Context context, String str, int i, Integer num, GoodsDetailBean goodsDetailBean, DispatchLambda callback) {
        super(GoodsItemBean.class);
        this.fragment = fragment;
        this.unit = unit;
        this.context = context;
        this.subtitle = str;
        this.mode = i;
        this.categoryId = num;
        this.detail = goodsDetailBean;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(BaseResp baseResp) {
        List list = ((GoodsItemBean) baseResp).getList();
        // A null list leaves every view untouched.
        if (list != null) {
            GoodsDetailFragment detailFragment = fragment;
            TextView textView = ((GoodsDetailFragmentBinding) detailFragment.getBinding()).specTitle;
            com.umeng.analytics.pro.iIi1I11l_2.ll11i1Ii(new Object[]{list.size()}, 1, "(%d)", textView);
            Iterable<GoodsItemData> collection = list;
            // Remaining quantity is total count minus total used count; for example, counts 3 and
            // 2 with used 1 and 0 give 5 - 1 = 4.
            int i = 0;
            for (GoodsItemData count : collection) {
                i += count.getCount();
            }
            int i2 = 0;
            for (GoodsItemData usedCount : collection) {
                i2 += usedCount.getUsedCount();
            }
            int i3 = i - i2;
            // With stock left, the tag shows the remaining amount and unit in the normal style at
            // full opacity; setFlags(1) replaces all paint flags, clearing any strike-through set
            // by the other branch.
            if (i3 > 0) {
                ((GoodsDetailFragmentBinding) detailFragment.getBinding()).tagText.setText(TextStyles.applyStyle(String.format(AppUtilsKt.getLocalizedString((int) R.string.goods_expired), Arrays.copyOf(new Object[]{Integer.valueOf(i3), this.unit}, 2)), DialogCallbackSet.NORMAL));
                ((GoodsDetailFragmentBinding) detailFragment.getBinding()).tagText.getPaint().setFlags(1);
                ((GoodsDetailFragmentBinding) detailFragment.getBinding()).tagText.setTextColor(-16313040);
                ((GoodsDetailFragmentBinding) detailFragment.getBinding()).tagText.setAlpha(1.0f);
            } else {
                ((GoodsDetailFragmentBinding) detailFragment.getBinding()).tagText.getPaint().setFlags(16);
                ((GoodsDetailFragmentBinding) detailFragment.getBinding()).tagText.setTextColor(-7895161);
                ((GoodsDetailFragmentBinding) detailFragment.getBinding()).tagText.setAlpha(0.5f);
                // When nothing remains, the tag is struck through and dimmed, and the text shows
                // the total used count instead; i4 equals i2. For example, counts 3 and 2 with
                // used 1 and 4 leave 0 and display 5.
                int i4 = 0;
                for (GoodsItemData usedCount2 : collection) {
                    i4 += usedCount2.getUsedCount();
                }
                ((GoodsDetailFragmentBinding) detailFragment.getBinding()).tagText.setText(TextStyles.applyStyle(String.format(AppUtilsKt.getLocalizedString((int) R.string.goods_expired), Arrays.copyOf(new Object[]{Integer.valueOf(i4), this.unit}, 2)), DialogCallbackSet.MUTED));
            }
            Iterable<GoodsItemData> iterable = collection;
            // Opened quantity is the sum of every item's openCount minus the usedCount of every
            // open record of every item; for example, openCount 2 and 1 with one record using 1
            // gives 3 - 1 = 2.
            int i5 = 0;
            for (GoodsItemData openCount : iterable) {
                i5 += openCount.getOpenCount();
            }
            for (GoodsItemData openRecord : iterable) {
                int i6 = 0;
                // Each item's open-record list is iterated directly, so a null list here would
                // throw a NullPointerException.
                for (ItemOpenRecord usedCount3 : (List<ItemOpenRecord>) openRecord.getOpenRecord()) {
                    i6 += usedCount3.getUsedCount();
                }
                i5 -= i6;
            }
            ((GoodsDetailFragmentBinding) detailFragment.getBinding()).detailText.setText(TextStyles.applyStyle(String.format(AppUtilsKt.getLocalizedString((int) R.string.goos_detail_open), Arrays.copyOf(new Object[]{Integer.valueOf(i5), this.unit}, 2)), DialogCallbackSet.DETAIL));
            RecyclerView recyclerView = ((GoodsDetailFragmentBinding) detailFragment.getBinding()).reviewList;
            Context itemContext = this.context;
            // A linear layout is set first, so the list still has a layout manager when the stored
            // style matches neither case below.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemContext));
            RecyclerView recyclerView2 = ((GoodsDetailFragmentBinding) detailFragment.getBinding()).reviewList;
            GoodsDetailItemAdapter adapter = new GoodsDetailItemAdapter(itemContext, this.subtitle, this.mode, this.unit, this.categoryId, this.detail);
            GoodsStyle goodsStyle = GoodsStyle.Style1;
            // An unknown or non-string stored style makes the cast or valueOf throw; the exception
            // is swallowed and Style1 is kept.
            try {
                goodsStyle = GoodsStyle.valueOf((String) PreferenceUtils.loadPreference(itemContext, "goods_detail_style_type", "Style1"));
            } catch (Exception e) {
            }
            int ordinal = ((GoodsStyle) goodsStyle).ordinal();
            // Ordinal 0 uses a single-column list with the shop_icon2 cart icon, and ordinal 1 a
            // four-column grid with shop_icon3. Any other ordinal keeps the earlier linear layout
            // and the current cart icon.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    ((GoodsDetailFragmentBinding) detailFragment.getBinding()).reviewList.setLayoutManager(new GridLayoutManager(itemContext, 4));
                    ((GoodsDetailFragmentBinding) detailFragment.getBinding()).cartImage.setImageResource(R.drawable.shop_icon3);
                }
            } else {
                ((GoodsDetailFragmentBinding) detailFragment.getBinding()).reviewList.setLayoutManager(new LinearLayoutManager(itemContext));
                ((GoodsDetailFragmentBinding) detailFragment.getBinding()).cartImage.setImageResource(R.drawable.shop_icon2);
            }
            // Before it is attached, the adapter receives the resolved style, the response list, a
            // count listener built from the same list, and a cart click handler.
            adapter.style = (GoodsStyle) goodsStyle;
            adapter.setItems(((GoodsItemBean) baseResp).getList());
            adapter.countListener = new GoodsCountListener(detailFragment, list, itemContext, adapter, 1);
            ((GoodsDetailFragmentBinding) detailFragment.getBinding()).cartImage.setOnClickListener(new CartClickListener(adapter, detailFragment, itemContext, adapter));
            // recyclerView2 is the same reviewList view whose layout manager was chosen above.
            recyclerView2.setAdapter(adapter);
            ((GoodsDetailFragmentBinding) detailFragment.getBinding()).bottomLayout.animate().alpha(1.0f).setDuration(100).start();
            ((GoodsDetailFragmentBinding) detailFragment.getBinding()).sellerLayout.animate().alpha(1.0f).setDuration(100).start();
            ((GoodsDetailFragmentBinding) detailFragment.getBinding()).reviewLayout.animate().alpha(1.0f).setDuration(200).start();
        }
    }

    @Override
    public final void onFinish() {
        // Runs the optional completion callback given to the constructor, whether or not the
        // response carried a list.
        DispatchLambda dispatchLambda = this.callback;
        if (dispatchLambda != null) {
            dispatchLambda.invoke();
        }
    }

}
