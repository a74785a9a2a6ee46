/*
 * Shows the goods tags in a list and lets the user reorder them by long-press drag. A ShopApi
 * request fills a GoodsTagAdapter, and each drag step reorders adapter.items and gives a soft
 * haptic pulse. When the drag ends, the new id order is posted to "/goods/tag/sort", and the tags
 * whose ids are in adapter.selectedIds go to sortListener. Dragging is only allowed while
 * adapter.selectedPosition is 0 and keyboardShiftView is null, and EventBus keyboard events move
 * that view up or back.
 */
package com.telbevo.remember.ui.fragment

import app.api.ShopApi
import app.manifest.AdapterCallback
import app.slide.EditNameWithColorDialog
import app.ui.handlers.ApiResponseHandler
import app.ui.handlers.GlobalLayoutListener
import app.ui.handlers.GoodsTagClickHandler
import app.ui.handlers.ListItemsStore
import app.ui.handlers.SlideItemTouchListener
import app.ui.handlers.TypeTokenHolder
import app.util2.HapticEffect
import app.util2.ViewUtils3
import app.util2.getLocalizedString

import app.image2.RequestParams

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.databinding.UnitFragmentBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.adapter.GoodsTagAdapter
import com.telbevo.remember.ui.base.BaseFragment

import events.KeyboardEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsTagFragment : BaseFragment<UnitFragmentBinding>() {

    /**
     * Receives the selected tags after a drag ends and on back press. The adapter gets the value
     * this field holds when initView runs, so it must be set before then.
     */
    var sortListener: ListItemsStore? = null

    /**
     * While non-null, dragging is switched off. If it is a View, keyboardListener moves it
     * vertically.
     */
    @JvmField
    var keyboardShiftView: EditNameWithColorDialog? = null
    var initTime = 0L


    override fun inflateBinding(): ViewBinding {
        return UnitFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(context: Context) {
        initTime = System.currentTimeMillis()
        val activity = baseActivity
        if (activity != null) {
            activity.getBinding().root.getViewTreeObserver().addOnGlobalLayoutListener(
                GlobalLayoutListener(activity))
        }
        binding.title.text = getLocalizedString(R.string.tag)
        val coordinatorLayout = binding.root
        // Replaces only the top padding with the status bar height so the content starts below the
        // status bar, keeping the other three paddings.
        val topMargin = ImmersionBar.getStatusBarHeight(this)
        coordinatorLayout.setPadding(
            coordinatorLayout.paddingLeft,
            topMargin,
            coordinatorLayout.paddingRight,
            coordinatorLayout.paddingBottom
        )
        ViewUtils3.setDebouncedClickListener(binding.secondImage) {
            this@GoodsTagFragment.baseActivity?.onBackPressed()
        }

        val adapter = GoodsTagAdapter(context, sortListener)
        // The response handler is given the adapter so it can fill it once the tag list arrives.
        ShopApi.instance.listGoodsTags(ApiResponseHandler(this, adapter))

        binding.recyclerView.setOnTouchListener(SlideItemTouchListener(1))
        binding.recyclerView.setAdapter(adapter)
        adapter.callback = AdapterCallback(4, this, adapter)
        ViewUtils3.setDebouncedClickListener(binding.image, GoodsTagClickHandler(adapter, this, 1))

        val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled(): Boolean {
                // Long-press starts a drag only in the same state that getMovementFlags allows, so
                // the two checks must be changed together.
                return if (adapter.selectedPosition == 0 && keyboardShiftView == null)
                    super.isLongPressDragEnabled() else false
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // A holder with NO_POSITION is being removed or is not bound yet, so it gets no
                // movement flags.
                return if (adapter.selectedPosition == 0 && keyboardShiftView == null &&
                    viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        // Vertical drag only; swipe flags are 0, so onSwiped is never triggered.
                        ItemTouchHelper.Callback.makeMovementFlags(
                            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                    } else ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Swiping is disabled, only dragging is handled
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves the dragged item in the backing list. For example, [a, b, c] with c
                // dragged onto position 0 becomes [c, a, b] after removeAt(2) and add(0, c).
                val item =
                    adapter.items.get(viewHolder.absoluteAdapterPosition) as GoodsTagData
                if (viewHolder.absoluteAdapterPosition < adapter.items.size) {
                    adapter.items.removeAt(viewHolder.absoluteAdapterPosition)
                    adapter.items.add(target.absoluteAdapterPosition, item)
                }
                // Without this, the list would not animate the move and would fall out of step
                // with adapter.items.
                adapter.notifyItemMoved(
                    viewHolder.bindingAdapterPosition,
                    target.bindingAdapterPosition
                )
                val effect = HapticEffect.IMPACT_SOFT
                val vibrator = context.getSystemService("vibrator") as Vibrator
                // Devices with amplitude control play the timings with amplitudes; others play the
                // timing-only fallback. Repeat index -1 plays the pattern once.
                val vibrationEffect = if (vibrator.hasAmplitudeControl()) {
                    VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
                } else {
                    VibrationEffect.createWaveform(effect.fallbackTimings, -1)
                }
                vibrator.vibrate(vibrationEffect)
                // Returning true tells ItemTouchHelper the move was applied, so the drag continues
                // from the new position.
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // IDLE arrives when the dragged item is released. The whole order is sent as
                // comma-joined ids, e.g. ids 5, 3, 9 give "5,3,9". Tags with a null id are left
                // out by mapNotNull.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    val api = ShopApi.instance
                    val ids = adapter.items.mapNotNull { (it as GoodsTagData).id }
                    api.request(
                        "/goods/tag/sort",
                        RequestParams.buildParams(arrayOf<Any>("sort", ids.joinToString(",")), true),
                        TypeTokenHolder(BaseResp::class.java)
                    )

                    // Passes the selected tags in their new order, not in the order they were
                    // selected.
                    sortListener?.setItems(ArrayList(adapter.items
                        .filter { (it as GoodsTagData).id in adapter.selectedIds }))
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        })

        helper.attachToRecyclerView(binding.recyclerView)
    }

    /** Leaving the picker hands the picked tags on (hasPendingSort). */
    override fun onBackPressed(): Boolean = hasPendingSort()

    /**
     * Returns true only when the list has a GoodsTagAdapter and sortListener.tryAdd returns true.
     * A null sortListener gives false.
     */
    fun hasPendingSort(): Boolean {
        val adapter = binding.recyclerView.adapter as? GoodsTagAdapter
        return (adapter != null && sortListener?.tryAdd(ArrayList(adapter.items
            .filter { (it as GoodsTagData).id in adapter.selectedIds })) == true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keyboardListener(event: KeyboardEvent) {
        // Any ordinal other than 1 or 2 is ignored. For ordinal 2 with height 800, translationY
        // becomes -800.
        when (event.type.ordinal) {
            // Keyboard shown: lift the view by the keyboard height
            2 -> {
                (keyboardShiftView as? View)?.translationY = -event.height.toFloat()
            }
            // Keyboard hidden: move the view back
            1 -> {
                // The view is reset only if the event reports the keyboard as not visible.
                if (!event.visible) {
                    (keyboardShiftView as? View)?.translationY = 0f
                }
            }
        }
    }
}
