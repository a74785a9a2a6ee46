/*
 * Lets the user reorder images in AddObjFragment's photo list by dragging left or right.
 * getMovementFlags allows drags only on AddImageAdapter rows, except the last one while canAddMore
 * is true; onMove then moves the entry in adapter.items, notifies the adapter and plays a soft
 * vibration. No swipe direction is ever enabled, so onSwiped and onSelectedChanged do nothing.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.telbevo.remember.ui.adapter.AddImageAdapter
import app.util2.HapticEffect

/**
 * 图片的拖拽处理
 */
class ImageReorderCallback(
    private val fragment: AddObjFragment, private val context: Context
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: ViewHolder
    ): Int {
        val adapter = recyclerView.adapter
        // With canAddMore true and 9 rows, position 8 gets no flags.
        if (adapter is AddImageAdapter) {

            // 末尾是固定项时，禁止拖拽该项
            if (adapter.canAddMore()
                && viewHolder.bindingAdapterPosition == adapter.itemCount - 1
            ) {
                return makeMovementFlags(0, 0)
            }
        } else {
            return makeMovementFlags(0, 0)
        }

        return makeMovementFlags(
            (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT),
            0
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        targetViewHolder: ViewHolder
    ): Boolean {
        // Taken from the fragment's binding, not from recyclerView.
        val adapter = fragment.binding.photoList.adapter
        if (adapter is AddImageAdapter) {

            // 末尾是固定项时，禁止与该项交换位置
            if (adapter.canAddMore()
                && (targetViewHolder.bindingAdapterPosition == adapter.itemCount - 1 || viewHolder.bindingAdapterPosition == adapter.itemCount - 1)
            ) {
                return false
            }

            val items = adapter.items
            val item = items[viewHolder.absoluteAdapterPosition] as String
            if (viewHolder.absoluteAdapterPosition < items.size) {
                // Remove then insert at the target: moving 1 to 3 in [a, b, c, d] gives [a, c, d,
                // b].
                items.removeAt(viewHolder.absoluteAdapterPosition)
                items.add(targetViewHolder.absoluteAdapterPosition, item)
            }
            adapter.notifyItemMoved(
                viewHolder.bindingAdapterPosition,
                targetViewHolder.bindingAdapterPosition
            )
            val effect = HapticEffect.IMPACT_SOFT
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // With amplitude control the effect's timings and amplitudes play, otherwise
            // fallbackTimings alone; -1 means no repeat.
            val vibration = if (vibrator.hasAmplitudeControl()) {
                VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
            } else {
                VibrationEffect.createWaveform(effect.fallbackTimings, -1)
            }
            vibrator.vibrate(vibration)
        }
        return true
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
    }
}
