/*
 * Runs the step that follows an animation for either a SmartRefreshLayout or an AnimatedDialog,
 * chosen by mode. Mode 0 applies the direct-loading state. Mode 1 enters refreshing, may reset
 * MainFragment paging and reload goods, then reports the header height to the callback. Any other
 * mode finishes a dialog dismissal.
 */
package app.refresh

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.KeyEvent
import app.collections.ListUtils
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.MainFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.dialog.AnimatedDialog
import java.util.ArrayList
import l1liIi1I.ll111ii

class RefreshEndListener : AnimatorListenerAdapter {
    /**
     * Both targets are stored under this common type, and each branch casts back to what its
     * constructor took.
     */
    val target: KeyEvent.Callback
    val directLoad: Boolean
    // 0 设置直接加载状态，1 进入刷新状态，2 弹窗动画结束
    val mode: Int

    constructor(mode: Int, layout: SmartRefreshLayout, directLoad: Boolean) : super() {
        this.target = layout
        this.directLoad = directLoad
        this.mode = mode
    }

    /**
     * Always mode 2, so onAnimationEnd takes the dialog branch.
     */
    constructor(directLoad: Boolean, animatedDialog: AnimatedDialog) : super() {
        this.target = animatedDialog
        this.directLoad = directLoad
        this.mode = 2
    }

    override fun onAnimationEnd(animation: Animator?) {
        when(mode) {
            0 -> {
                // A null animation counts as run; only a zero-duration animation is ignored.
                if (animation == null || animation.duration != 0L) {
                    (target as SmartRefreshLayout).setStateDirectLoading(directLoad)
                }
            }
            1 -> {
                if (animation == null || animation.duration != 0L) {
                    val srl = target as SmartRefreshLayout
                    srl.iilIIlI1 = System.currentTimeMillis()
                    srl.ill1lII1(ll111ii.ii1iIlI)
                    val refreshListener = srl.Il1111Il
                    if (refreshListener != null) {
                        if (directLoad) {
                            val fragment = refreshListener.fragment as MainFragment
                            val ids = refreshListener.categoryIds as ArrayList<Long>
                            val binding = fragment.binding as MainFragmentBinding
                            val adapter = binding.recyclerView.adapter
                            // Reloading happens only when the adapter is a DisplayGoodsAdapter.
                            // Tab 0 means no category, and tab n uses ids[n - 1], so tab 2 picks
                            // the second id.
                            if (adapter != null && adapter is DisplayGoodsAdapter) {
                                fragment.categoryId = if ((fragment.binding as MainFragmentBinding).tabLayout1.selectedTabPosition == 0) null else ListUtils.getItem((fragment.binding as MainFragmentBinding).tabLayout1.selectedTabPosition - 1, ids)
                                fragment.page = 0
                                fragment.isEnd = false
                                fragment.isLoading = false // 重置加载标志
                                if (fragment.isNotVip) {
                                    fragment.loadLegacyGoods(false)
                                } else {
                                    fragment.loadGoods(false)
                                }
                            }
                        }
                    } else {
                        // Without a refresh listener the layout gets i1i11I1I(3000, true, false)
                        // instead of a reload.
                        srl.i1i11I1I(3000, true, false)
                    }

                    val refreshCallback = srl.Il1iliI
                    if (refreshCallback != null) {
                        var startHeight = srl.lll1iIII
                        // Values below 10 are treated as a multiple of li1III1i, so 2.5 with
                        // li1III1i 100 becomes 250, while 60 is used as is; the result is
                        // truncated to Int.
                        if (startHeight < 10f) {
                            startHeight *= srl.li1III1i
                        }
                        refreshCallback.iIi1I11l(srl, srl.li1III1i, startHeight.toInt())
                    }
                }
            }
            else -> {
                val animatedDialog = target as AnimatedDialog
                // Only directLoad finishes the dismissal; isDismissing is cleared either way.
                if (directLoad) {
                    AnimatedDialog.finishDismiss(animatedDialog)
                }
                animatedDialog.isDismissing = false
                super.onAnimationEnd(animation)
            }
        }
    }
}
