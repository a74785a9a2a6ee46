/*
 * Measures a view's width from the target fragment's binding and passes it, with arg, to that
 * fragment's tag layout method, choosing the fragment type and view by kind; any other kind does
 * nothing.
 */
package app.ui.handlers

import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.sidesheet.SideSheetBehavior
import com.telbevo.remember.databinding.AddGoodsItemFragmentBinding
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.AddObjFragment

/**
 * 延迟任务执行器 — 按 kind 分派：0/1 按测得的宽度重新排布标签，其他值不做任何事。
 * @param kind 任务类型（0 或 1）
 */
class DelayedTask(val target: Any, val arg: Int, val kind: Int) : Runnable {
    /**
     * A view that has not been measured yet reports 0, so the width passed on only makes sense
     * once layout has run. A target whose class does not match kind throws ClassCastException.
     */
    override fun run() = when (kind) {
        0 -> {
            val fragment = target as AddGoodsItemsFragment
            val width = (fragment.binding as AddGoodsItemFragmentBinding).statusLayout.measuredWidth
            fragment.layoutTags(fragment.tags, width, arg)
        }
        1 -> {
            val fragment = target as AddObjFragment
            val width = (fragment.binding as AddObjFragmentBinding).detailValue.measuredWidth
            fragment.renderTags(fragment.imageList, width, arg)
        }
        else -> {}
    }
}
