/*
 * Shows history entries as rounded cards and, on payloads, runs an open or close animation based
 * on the card's full measured height. createBinding inflates the card, requires seven child views,
 * and styles the root, the side strip and the title before returning the binding. A partial bind
 * measures the content height and drives an ItemAnimationListener with a 300 ms animator. Payload
 * 2 runs it forward and payload 1 runs it in reverse. Recycling a holder empties its items
 * container.
 */
package com.telbevo.remember.ui.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import anim.AnimationInterpolators
import app.feedback.ItemAnimationListener
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.ItemHistoryViewBinding
import com.telbevo.remember.net.data.FastQueryData
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import drawable.DrawableStroke
import drawable.GradientStyle

class HistoryItemDetailAdapter protected constructor() : BaseDataAdapter(null) {
    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        val vviewHolder = mHolder as BaseViewBindingViewHolder
        val mYcItemInfo = getItem(vviewHolder) as FastQueryData
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vviewHolder = holder as BaseViewBindingViewHolder
        // An empty payload list goes straight to the base adapter as a full rebind.
        if (!payloads.isEmpty()) {
            var mPosition: Int = 0
            while (mPosition < payloads.size) {
                val payload: Any = payloads.get(mPosition)
                // A new animator is built for every matching entry, so two such entries in one
                // bind start two animators on the same holder.
                if (payload == 2 || payload == 1) {
                    val anim: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
                    val rootView: View = (vviewHolder.binding as ItemHistoryViewBinding).root
                    // Measure the full item height within the parent's width to animate towards it
                    val width = (rootView.getParent() as? ViewGroup)?.width ?: rootView.width
                    // AT_MOST caps the width at the parent's width, and UNSPECIFIED lets the
                    // height grow to its full content. When the item is detached, its own last
                    // laid-out width stands in for the parent's width.
                    rootView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    // Read straight after measure, so it is the full content height, not the row's
                    // current drawn height; a card whose content needs 480px reports 480 even if
                    // it is drawn shorter.
                    val measuredHeight: Int = rootView.getMeasuredHeight()

                    // The listener receives the holder, the measured height and 0, and is called
                    // on every frame with the animator's 0 to 1 fraction.
                    anim.addUpdateListener(
                        ItemAnimationListener(
                            vviewHolder,
                            measuredHeight,
                            0
                        )
                    )

                    anim.setDuration(300)
                    anim.setInterpolator(AnimationInterpolators.standard)
                    // Worked case: payload 2 moves the fraction from 0 to 1 over 300 ms; payload 1
                    // plays the same animator backwards, from 1 to 0, with the same interpolator.
                    if (payload == 2) anim.start() else anim.reverse()
                } else {
                    // Any other entry hands the full payload list to the base adapter.
                    super.onBindViewHolder(vviewHolder, position, payloads)
                }
                ++mPosition
            }
        } else {
            super.onBindViewHolder(vviewHolder, position, payloads)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val mContext: Context? = context
        val mInflater: LayoutInflater = LayoutInflater.from(mContext)
        val view: View = mInflater.inflate(R.layout.item_history_view, parent, false)
        // id tracks the last lookup, so the thrown message names the first view that is missing.
        var id = R.id.bottomView
        val bottomView: TextView? = ViewBindings.findChildViewById<TextView?>(view, id)
        if (bottomView != null) {
            id = R.id.buttonView
            val buttonView: ImageView? = ViewBindings.findChildViewById<ImageView?>(view, id)
            if (buttonView != null) {
                id = R.id.dateText
                val dateText: TextView? = ViewBindings.findChildViewById<TextView?>(view, id)
                if (dateText != null) {
                    id = R.id.items
                    val content: LinearLayout? = ViewBindings.findChildViewById<LinearLayout?>(view, id)
                    if (content != null) {
                        id = R.id.search_in
                        val reducedElevationView: View? = ViewBindings.findChildViewById<View?>(view, id)
                        if (reducedElevationView != null) {
                            id = R.id.searchIcon
                            val searchIcon: TextView? = ViewBindings.findChildViewById<TextView?>(view, id)
                            if (searchIcon != null) {
                                id = R.id.side_view
                                val sideView: View? = ViewBindings.findChildViewById<View?>(view, id)
                                if (sideView != null) {
                                    // The inflated root must be a ConstraintLayout or this cast
                                    // throws.
                                    val rootLayout: ConstraintLayout = view as ConstraintLayout
                                    val mDexBind: ItemHistoryViewBinding = ItemHistoryViewBinding(rootLayout, bottomView, buttonView, dateText, content, reducedElevationView, searchIcon, sideView)

                                    ViewUtils2.fadeIn(buttonView, 0L, null, 15)
                                    // The root card gets a 6dp corner radius, converted to pixels
                                    // with the adapter's context.
                                    rootLayout.setBackground(ViewUtils3.createRoundedDrawable(0xfffafafa.toInt(), ViewUtils2.dipToPx(mContext, 6f)))
                                    val radii: FloatArray = FloatArray(8)
                                    // Round only the right-hand corners
                                    val mRounds: Array<Int?> = arrayOf<Int?>(2, 3, 4, 5)
                                    // radii holds four (x, y) pairs, and indices 2 to 5 are the
                                    // second and third pairs; with dipToPx(20f) = 40 at density 2,
                                    // radii becomes [0,0,40,40,40,40,0,0].
                                    for (i2 in 0..7) radii[i2] = if (mRounds.contains(i2)) ViewUtils2.dipToPx(mContext, 20f).toFloat() else 0f
                                    sideView.setBackground(ViewUtils3.createRoundedDrawableRadii(0xfff0f0f0.toInt(), radii))
                                    val cornerRadius = ViewUtils2.dipToPx(mContext, 20f)
                                    // A single 1dp stroke is spread into GradientStyle together
                                    // with the 20dp corner radius.
                                    val strokes = arrayOf(DrawableStroke(-1713024934, ViewUtils2.dipToPx(mContext, 1.0f)))
                                    mDexBind.titleText.setBackground(GradientStyle(0, cornerRadius, *strokes))
                                    // The title text is set once when the holder is created, not
                                    // on each bind.
                                    mDexBind.titleText.setText(getLocalizedString(R.string.goodsName))
                                    return mDexBind
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingId: String = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vviewHolder = holder as BaseViewBindingViewHolder
        super.onViewRecycled(vviewHolder)
        (vviewHolder.binding as ItemHistoryViewBinding).content.removeAllViews()
    }
}
