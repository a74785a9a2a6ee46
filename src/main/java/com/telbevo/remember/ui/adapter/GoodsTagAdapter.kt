/*
 * Binds goods tags into swipeable rows, each showing the tag's name in the tag's own color or a
 * fixed fallback color. Each row also shows an icon that depends on whether the tag's id is in
 * selectedIds. A full bind sets the text, icon, ripple background and three debounced click
 * listeners. Partial binds with payload 1 or 3 only refresh the icon or animate the text.
 * createBinding inflates the row, checks every required child view and sets up the slide root, so
 * both bind methods can safely cast the holder's binding to GoodsTagItemBinding.
 */
package com.telbevo.remember.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.color.ColorUtils
import app.feedback.TagClickListener
import app.manifest.AdapterCallback
import app.popup.ClickHandlerLambda
import app.ui.handlers.ListItemsStore
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import listeners.SlideStateListener
import com.telbevo.remember.R
import com.telbevo.remember.databinding.GoodsTagItemBinding
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.widget.SlideItemViewGroup

/**
 * In the code shown, tagListener is read only in createBinding, where a null value keeps the show
 * image hidden.
 */
class GoodsTagAdapter(mContext: Context?, val tagListener: ListItemsStore?) : BaseDataAdapter(mContext) {
    /**
     * Assigned once in init and used whenever an item's color is null, in both the full bind and
     * the text-change animation.
     */
    val defaultTextColor: Int
    var callback: AdapterCallback? = null

    // Payloads for partial rebinds
    val IMAGE_CHANGE_PAYLOAD = 1
    /**
     * Payloads are matched with ==, so an entry matches only when it equals these Int values; a
     * Long 1L or any other type falls through to the base handler.
     */
    val TEXT_CHANGE_PAYLOAD = 3

    /**
     * An id in this list selects icon_tag over icon_tag_add; a change here can be shown with
     * payload IMAGE_CHANGE_PAYLOAD, which redraws only the icon.
     */
    val selectedIds : ArrayList<Long> = ArrayList<Long>()
    var selectedPosition = 0

    init {
        defaultTextColor = 0xff6b6b6b.toInt()
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        val vviewHolder: BaseViewBindingViewHolder = mHolder as BaseViewBindingViewHolder
        val goodsTagData: GoodsTagData = getItem(vviewHolder) as GoodsTagData
        val tagItemInfo: GoodsTagItemBinding = vviewHolder.binding as GoodsTagItemBinding
        // The slide listener is replaced on every bind, so a recycled row never keeps the previous
        // item's listener.
        tagItemInfo.deleteLayout.listener = SlideStateListener(this, 3)
        tagItemInfo.actionText.text = goodsTagData.name
        tagItemInfo.actionText.setTextColor(goodsTagData.color ?: defaultTextColor)
        tagItemInfo.iconImage.setImageResource(if (selectedIds.contains(goodsTagData.id)) R.drawable.icon_tag else R.drawable.icon_tag_add)
        val contentLayout: ConstraintLayout = tagItemInfo.contentLayout
        ViewUtils3.applyRippleBackground(contentLayout, -1, ColorUtils.darken(-1), 0)
        // contentLayout and subtitleText both get a TagClickListener, built with the data and
        // holder in opposite argument order; titleText gets a ClickHandlerLambda instead.
        ViewUtils3.setDebouncedClickListener(contentLayout, TagClickListener(goodsTagData, this, vviewHolder))
        ViewUtils3.setDebouncedClickListener(tagItemInfo.subtitleText, TagClickListener(vviewHolder, this, goodsTagData))
        ViewUtils3.setDebouncedClickListener(tagItemInfo.titleText, ClickHandlerLambda(20, this, vviewHolder))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vviewHolder: BaseViewBindingViewHolder = holder as BaseViewBindingViewHolder
        var mPosition = 0
        if (!payloads.isEmpty()) {
            val goodsTagData: GoodsTagData = getItem(vviewHolder) as GoodsTagData
            val mainTagItemInfo: GoodsTagItemBinding = vviewHolder.binding as GoodsTagItemBinding
            // Payload entries are applied in order; for example notifyItemChanged(pos, 1) swaps
            // only the icon, while 3 passes the name (empty string when null), the color and 50 to
            // animateTextChange.
            while (mPosition < payloads.size) {
                val payload: Any = payloads.get(mPosition)
                if (payload == IMAGE_CHANGE_PAYLOAD) {
                    mainTagItemInfo.iconImage.setImageResource(if (selectedIds.contains(goodsTagData.id)) R.drawable.icon_tag else R.drawable.icon_tag_add)
                }
                else if(payload == TEXT_CHANGE_PAYLOAD){
                    ViewUtils2.animateTextChange(
                        mainTagItemInfo.actionText,
                        goodsTagData.name ?: "",
                        goodsTagData.color ?: defaultTextColor,
                        50
                    )
                } else {
                    // Each unrecognised entry hands the whole payload list to the base adapter,
                    // once per such entry.
                    super.onBindViewHolder(vviewHolder, position, payloads)
                }
                ++mPosition
            }
        } else {
            // An empty payload list is RecyclerView's request for a full rebind, so the base
            // adapter handles it.
            super.onBindViewHolder(vviewHolder, position, payloads)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val mContext: Context? = context
        val mInflater: LayoutInflater = LayoutInflater.from(mContext)
        val view: View = mInflater.inflate(R.layout.goods_tag_item, parent, false)
        // id always holds the last ID looked up, so if a lookup returns null the exception below
        // names exactly that view.
        var id = R.id.layout
        val infoLayout: ConstraintLayout? = ViewBindings.findChildViewById<ConstraintLayout?>(view, id)
        if (infoLayout != null) {
            id = R.id.sub_title_text
            val subTitle: TextView? = ViewBindings.findChildViewById<TextView?>(view, id)
            if (subTitle != null) {
                id = R.id.close_image
                // close_image is only checked for presence; it is not passed into the binding.
                if (ViewBindings.findChildViewById<ImageView?>(view, id) != null) {
                    id = R.id.title_text
                    val title: TextView? = ViewBindings.findChildViewById<TextView?>(view, id)
                    if (title != null) {
                        id = R.id.show_image
                        val showImage: ImageView? = ViewBindings.findChildViewById<ImageView?>(view, id)
                        if (showImage != null) {
                            // The layout root must be a SlideItemViewGroup or this cast throws;
                            // the same root fills two constructor slots.
                            val root: SlideItemViewGroup = view as SlideItemViewGroup
                            id = R.id.tag_text
                            val tagText: TextView? = ViewBindings.findChildViewById<TextView?>(view, id)
                            if (tagText != null) {
                                val mDexBind: GoodsTagItemBinding = GoodsTagItemBinding(root, infoLayout, subTitle, title, showImage, root, tagText)

                                // The show image is made visible only when a tag listener was
                                // supplied, with a zero duration.
                                ViewUtils2.setFadeVisible(showImage, tagListener != null, 0L)
                                root.onlyScrollItem = true
                                return mDexBind
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; getResourceName turns the failing ID into a readable
        // resource name for the message.
        val missingId: String = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
