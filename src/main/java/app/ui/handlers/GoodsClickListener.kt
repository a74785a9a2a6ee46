/*
 * Routes clicks from three different screens through one listener. The constructor that is used
 * fixes a kind code and stores that screen's four objects in untyped fields, which onClick casts
 * back by position. Kind 0 flips the goods detail style, switches the review list between a linear
 * layout and a four-column grid, and saves the style name. Kind 1 does the same kind of flip for
 * the main preview style, after a credentials check. Kind 2 toggles one tag in the search filter
 * selection and refreshes the subtitle.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.GoodsDetailStyle
import app.feedback.PreviewStyle
import app.util2.getLocalizedString
import app.util2.hasUserCredentials
import app.util2.PreferenceUtils
import app.util2.ViewUtils2
import com.telbevo.remember.R
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.slideview.SearchTagFilterAdapter
import app.slide.SearchTagFilterSlideView

/**
 * The kind code picks the onClick branch. Field order differs per kind, so each constructor's
 * argument mapping must stay in step with the casts in onClick.
 */
class GoodsClickListener private constructor(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any,
    private val tertiary: Any,
    private val quaternary: Any
) : View.OnClickListener {

    /**
     * Kind 0 stores the context first, then the adapter whose style is toggled, then the adapter
     * whose item count is read, then the fragment.
     */
    constructor(
        goodsDetailItemAdapter: GoodsDetailItemAdapter,
        fragment: GoodsDetailFragment,
        context: Context,
        adapter: GoodsDetailItemAdapter
    ) : this(0, context, goodsDetailItemAdapter, adapter, fragment)

    /**
     * Kind 1 stores the second DisplayGoodsAdapter last, and only its item count is read, while
     * the first adapter's display style is toggled.
     */
    constructor(
        context: Context,
        fragment: MainFragment,
        adapter: DisplayGoodsAdapter,
        displayGoodsAdapter: DisplayGoodsAdapter
    ) : this(1, context, fragment, adapter, displayGoodsAdapter)

    constructor(
        data: GoodsTagData,
        slideView: SearchTagFilterSlideView,
        adapter: SearchTagFilterAdapter,
        holder: BaseViewBindingViewHolder
    ) : this(2, holder, data, slideView, adapter)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = secondary as GoodsDetailItemAdapter
                val fragment = quaternary as GoodsDetailFragment
                val context = primary as Context
                val itemAdapter = tertiary as GoodsDetailItemAdapter
                // The style is flipped before the layout is chosen, so the next when reads the new
                // value. For example, Style1 becomes Style2 and gets the four-column grid.
                adapter.style = when (adapter.style) {
                    GoodsDetailStyle.Style1 -> GoodsDetailStyle.Style2
                    GoodsDetailStyle.Style2 -> GoodsDetailStyle.Style1
                }
                when (adapter.style) {
                    GoodsDetailStyle.Style1 -> {
                        fragment.binding.reviewList.layoutManager = LinearLayoutManager(context)
                        fragment.binding.cartImage.setImageResource(R.drawable.goods_discount_style_0)
                    }
                    GoodsDetailStyle.Style2 -> {
                        fragment.binding.reviewList.layoutManager = GridLayoutManager(context, 4)
                        fragment.binding.cartImage.setImageResource(R.drawable.goods_discount_style_1)
                    }
                }
                PreferenceUtils.saveToPreferences(context, "goods_detail_style_type", adapter.style.name)
                adapter.notifyItemChanged(0, itemAdapter.items.size)
            }
            1 -> {
                val context = primary as Context
                val fragment = secondary as MainFragment
                val adapter = tertiary as DisplayGoodsAdapter
                // Without credentials nothing is toggled. If the hosting activity is a
                // MainActivity its feedback click is triggered; otherwise the click is dropped.
                if (!hasUserCredentials(context)) {
                    val pw = fragment.baseActivity
                    if (pw != null && pw is MainActivity) {
                        pw.triggerFeedbackClick()
                    }
                    return
                }
                // StyleA becomes StyleB and StyleB becomes StyleA. Any other value falls back to
                // StyleA.
                var nextLayoutType = when (adapter.displayStyle) {
                    PreviewStyle.StyleA -> PreviewStyle.StyleB
                    PreviewStyle.StyleB -> PreviewStyle.StyleA
                    else -> PreviewStyle.StyleA
                }
                adapter.displayStyle = nextLayoutType
                when (nextLayoutType) {
                    PreviewStyle.StyleA -> {
                        fragment.binding.imageView15.setImageResource(R.drawable.goods_discount_style_1)
                        val recyclerView = fragment.binding.mainRecycler
                        val layoutParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(
                            ViewUtils2.dpToPx(context, 2f), layoutParams.topMargin, ViewUtils2.dpToPx(context, 2f), layoutParams.bottomMargin
                        )
                        // Reassigning the params makes the view pick up the new margins. StyleA
                        // keeps the top and bottom margins and sets 2 dp on each side, while the
                        // other style zeroes all four.
                        recyclerView.layoutParams = layoutParams
                    }
                    else -> {
                        fragment.binding.imageView15.setImageResource(R.drawable.goods_discount_style_0)
                        val recyclerView = fragment.binding.mainRecycler
                        val layoutParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(0, 0, 0, 0)
                        recyclerView.layoutParams = layoutParams
                    }
                }
                // Called after displayStyle is assigned, so the adapter passed in already carries
                // the new style.
                fragment.setupLayoutManager(context, adapter)
                PreferenceUtils.saveToPreferences(context, "main_style_type", adapter.displayStyle.name)
                adapter.notifyItemChanged(0, (quaternary as DisplayGoodsAdapter).items.size)
            }
            else -> {
                val data = secondary as GoodsTagData
                val slideView = tertiary as SearchTagFilterSlideView
                val adapter = quaternary as SearchTagFilterAdapter
                val holder = primary as BaseViewBindingViewHolder
                // A tag with a null id is ignored: no selection change, no rebind and no subtitle
                // update.
                data.id?.let {
                    // The returned collection is modified in place, and nothing is written back to
                    // the slide view afterwards.
                    val selectedTags = slideView.getSelectedTagIds()
                    if (selectedTags.contains(it)) {
                        selectedTags.remove(it)
                    } else {
                        selectedTags.add(it)
                    }
                    // Rebinds only the clicked row, passing 1 as the payload.
                    adapter.notifyItemChanged(holder.bindingAdapterPosition, 1)
                    // While one or more tags are selected, the subtitle is set from the count hint
                    // with the current size, so two tags pass 2. An empty selection shows the
                    // clear-all hint instead.
                    if (selectedTags.isNotEmpty()) {
                        com.umeng.analytics.pro.iIi1I11l_2.ll11i1Ii(arrayOf(selectedTags.size), 1, getLocalizedString(R.string.selected_tags_count_hint), slideView.binding.subtitleText)
                    } else {
                        slideView.binding.subtitleText.text = getLocalizedString(R.string.clear_all_tags_hint)
                    }
                }
            }
        }
    }
}
