package app.ui.handlers

import android.content.Context
import android.view.View
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment

/**
 * The goods detail screen's list-style button (cartImage): switches the item list between
 * Style1 (a list) and Style2 (a four-column grid) and saves the choice. That is
 * GoodsClickListener's kind 0, which this hands on to.
 */
class CartClickListener(
    goodsDetailItemAdapter: GoodsDetailItemAdapter,
    fragment: GoodsDetailFragment,
    context: Context,
    adapter: GoodsDetailItemAdapter
) : View.OnClickListener by GoodsClickListener(goodsDetailItemAdapter, fragment, context, adapter)
