/*
 * Shows the user's units in a list, loads them from "/user/unit" and lets the user reorder them by
 * long-press drag, then sends the order and the default unit to "/user/unit/update". initView
 * wires the adapter, its listeners and an ItemTouchHelper, and the end of each drag leads to
 * submitUnitUpdate. notifyAdapterChanged and onUnitsChanged also lead there. submitUnitUpdate
 * builds a key from the current state and skips the request when that key equals lastUpdateKey.
 * When keyboardView is non-null, dragging is blocked and keyboard events move that view.
 */
package com.telbevo.remember.ui.fragment

import app.image2.StringUtils
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.api.ShopApi
import app.collections.ViewActionHandler
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.UnitFragmentBinding
import com.telbevo.remember.ui.adapter.SkuUnitAdapter
import com.telbevo.remember.ui.base.BaseFragment
import com.xiaomi.push.service.l1IIi11i
import app.image2.RequestParams
import org.greenrobot.eventbus.Subscribe
import app.ui.handlers.ApiResponseHandler
import app.ui.handlers.SlideItemTouchListener
import events.KeyboardEvent
import listener.SkuUnitListener
import org.greenrobot.eventbus.ThreadMode
import app.popup.ClickHandlerLambda
import app.slide.EditNameSlideView
import app.util2.HapticEffect
import app.util2.setDebouncedClickListener

class UnitFragment : BaseFragment<UnitFragmentBinding>() {

    @JvmField
    var keyboardView: EditNameSlideView? = null
    /**
     * When non-null, this is given to the adapter, and after a change its I1iii is cast to
     * AddObjFragment to receive the leading units and the default.
     */
    var pickerHost: l1IIi11i? = null
    var createdTime = 0L
    /**
     * Holds a key of the form "<units hash>_<selectedSku hash>". It starts empty, and no computed
     * key can equal that because every key contains an underscore, so the first call with data
     * always sends a request.
     */
    var lastUpdateKey = ""

    override fun initView(ctx: Context) {
        createdTime = System.currentTimeMillis()
        val root = binding.root
        // Only the top padding changes: it becomes the status bar height, so the list starts below
        // the status bar.
        root.setPadding(
            root.paddingLeft,
            ImmersionBar.getStatusBarHeight(this@UnitFragment),
            root.paddingRight,
            root.paddingBottom,
        )
        binding.secondImage.setDebouncedClickListener(ViewActionHandler(this@UnitFragment, 12))
        val adapter = SkuUnitAdapter(ctx, pickerHost)
        // With no arguments or no such key, the preselected code is an empty string.
        val selectedCode = arguments?.getString("default_selected_unit", "") ?: ""
        adapter.selectedCode = selectedCode
        binding.image.isEnabled = false
        // The fetched unit list is passed to ApiResponseHandler together with the adapter and this
        // fragment.
        ShopApi.instance.request(
            "/user/unit",
            RequestParams.buildDefaultParams(true),
            ApiResponseHandler(adapter, this@UnitFragment),
        )
        binding.recyclerView.setOnTouchListener(SlideItemTouchListener(2))
        binding.recyclerView.adapter = adapter
        adapter.listener = SkuUnitListener(this@UnitFragment, adapter)
        binding.image.setDebouncedClickListener(ClickHandlerLambda(14, this@UnitFragment, adapter))
        // Drag to reorder units; the new order is saved once the drag ends.
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun onSelectedChanged(vh: RecyclerView.ViewHolder?, state: Int) {
                super.onSelectedChanged(vh, state)
                // Runs whenever the state drops back to 0, even after a long press with no move.
                // submitUnitUpdate then sends nothing if its key matches lastUpdateKey.
                if (state == 0) submitUnitUpdate(this@UnitFragment)
            }

            override fun getMovementFlags(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int {
                // Dragging is refused while any item is selected, while the edit view exists, or
                // for a holder whose position is -1.
                if (adapter.selectionCount != 0 || keyboardView != null || vh.bindingAdapterPosition == -1) {
                    return makeMovementFlags(0, 0)
                }
                // The swipe flags are 0, so items can only be dragged and never swiped, which is
                // why onSwiped is empty.
                return makeMovementFlags(3, 0)
            }

            override fun isLongPressDragEnabled(): Boolean {
                if (adapter.selectionCount != 0 || keyboardView != null) return false
                return super.isLongPressDragEnabled()
            }

            // The backing list is changed before notifyItemMoved, so the data and the rows stay in
            // the same order. For example, with [a,b,c], moving b onto position 2 removes b to
            // give [a,c], then inserts it at 2 to give [a,c,b].
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val item = adapter.units[vh.absoluteAdapterPosition]
                if (vh.absoluteAdapterPosition < adapter.units.size) {
                    adapter.units.removeAt(vh.absoluteAdapterPosition)
                    adapter.units.add(target.absoluteAdapterPosition, item)
                }
                adapter.notifyItemMoved(vh.bindingAdapterPosition, target.bindingAdapterPosition)
                // Every move step vibrates once. The amplitude waveform is used when the hardware
                // supports amplitude control, otherwise the timing-only fallback. A repeat index
                // of -1 means the pattern plays once.
                val he = HapticEffect.IMPACT_SOFT
                val vibrator = ctx.getSystemService("vibrator") as Vibrator
                val ve = if (vibrator.hasAmplitudeControl()) {
                    VibrationEffect.createWaveform(he.timings, he.amplitudes, -1)
                } else {
                    @Suppress("DEPRECATION")
                    VibrationEffect.createWaveform(he.fallbackTimings, -1)
                }
                vibrator.vibrate(ve)
                return true
            }

            override fun onSwiped(vh: RecyclerView.ViewHolder, dir: Int) {}
        }).attachToRecyclerView(binding.recyclerView)
    }

    // Keeps the edit view above the soft keyboard.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keyboardListener(event: KeyboardEvent) {
        // The event type is matched by ordinal. For 1, the view goes back to rest only when the
        // keyboard is hidden. For 2, it is lifted by the keyboard height, so a 700-pixel keyboard
        // gives translationY of -700.
        when (event.type.ordinal) {
            1 -> { if (!event.visible) keyboardView?.translationY = 0f }
            2 -> { keyboardView?.translationY = -event.height.toFloat() }
        }
    }

    override fun inflateBinding(): ViewBinding {
        return UnitFragmentBinding.inflate(layoutInflater)
    }

    companion object {
        /** A unit was added or renamed: the changed list is submitted (submitUnitUpdate). */
        @JvmStatic
        fun notifyAdapterChanged(fragment: UnitFragment) = submitUnitUpdate(fragment)

        @JvmStatic
        fun onUnitsChanged(fragment: UnitFragment) = submitUnitUpdate(fragment)

        @JvmStatic
        fun submitUnitUpdate(fragment: UnitFragment) {
            val adapter = fragment.binding.recyclerView.adapter
            // Returns early unless the adapter is a SkuUnitAdapter with at least one unit and a
            // non-empty selectedSku.
            if (adapter !is SkuUnitAdapter || adapter.units.isEmpty() || StringUtils.isEmpty(
                    adapter.selectedSku
                )
            ) return
            // Skip the request when neither the order nor the default unit changed since the last update.
            val key = adapter.units.hashCode().toString() + "_" + adapter.selectedSku.hashCode()
            if (key != fragment.lastUpdateKey) {
                val host = fragment.pickerHost
                if (host != null) {
                    // At most three units go to the host. Five units send units 0 to 2, and two
                    // units send both.
                    var limit = Math.min(3, adapter.units.size)
                    val subList = ArrayList<String>(limit)
                    for (i in 0 until limit) {
                        subList.add(adapter.units[i])
                    }
                    AddObjFragment.populateUnitOptions(host.I1iii as AddObjFragment, adapter.selectedSku, subList)
                }
                // "unit" carries every unit comma-joined in the current order, and "default"
                // carries selectedSku.
                val params = RequestParams.buildParams(
                    arrayOf<Any?>(
                        "unit",
                        adapter.units.joinToString(","),
                        "default",
                        adapter.selectedSku,
                    ),
                    true,
                )
                // The new key goes to the response handler together with the fragment.
                ShopApi.instance.request(
                    "/user/unit/update",
                    params,
                    ApiResponseHandler(fragment, key),
                )
            }
        }
    }
}
