package app.refresh

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import III11111.iI11i1i
import com.telbevo.remember.databinding.ScanResultFragmentBinding
import com.telbevo.remember.ui.fragment.ScanResultFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import l1liIi1I.ll111ii

class ResultAnimationListener : AnimatorListenerAdapter {
    // 0 SmartRefreshLayout 1 ServiceContext 2 GoodsItem 其他 ScanResultFragment
    val target: Any
    val isLoading: Int

    constructor(target: Any, isLoading: Int) : super() {
        this.target = target
        this.isLoading = isLoading
    }

    override fun onAnimationEnd(animation: Animator?) {
        // isLoading selects the target type, not a loading state. target must match the case, or
        // the cast throws ClassCastException.
        when (isLoading) {
            0 -> {
                // Zero-duration animations are ignored in cases 0 and 1. Case 2 and the default
                // case run whatever the duration.
                if(animation == null || animation.duration != 0L) {
                    val refreshLayout = target as SmartRefreshLayout
                    refreshLayout.IlIiiI = null
                    if (refreshLayout.I1iii == 0 && refreshLayout.i1iliilI != ll111ii.l1lIllIl && !refreshLayout.i1iliilI.iIilIli && !refreshLayout.i1iliilI.liiilil) {
                        refreshLayout.ill1lII1(ll111ii.l1lIllIl)
                    } else if (refreshLayout.i1iliilI != refreshLayout.iliIIi1) {
                        refreshLayout.setViceState(refreshLayout.i1iliilI)
                    }
                }
            }
            1 -> {
                if(animation == null || animation.duration != 0L) {
                    val holder = target as ServiceContext
                    val task = holder.target as BaseTask
                    // The flag is cleared before the optional IlilIli1 call and before the state
                    // check that follows.
                    task.layout.iIiIiiII = false
                    if (task.flag) task.layout.IlilIli1(true)
                    if (task.layout.i1iliilI == ll111ii.II1Iil1) task.layout.ill1lII1(ll111ii.l1lIllIl)
                }
            }
            2 -> {
                val goodsItem = target as GoodsItem
                goodsItem.target.animationCallback.onAnimationFinished(animation)
            }
            else -> {
                super.onAnimationEnd(animation)
                iI11i1i.iIi1I11l(((target as ScanResultFragment).binding as ScanResultFragmentBinding).codeInput)
            }
        }
    }
}
