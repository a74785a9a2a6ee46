package app.refresh

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.image2.StatusBarUtils
import com.telbevo.remember.databinding.ScanResultFragmentBinding
import com.telbevo.remember.ui.fragment.ScanResultFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ResultAnimationListener : AnimatorListenerAdapter {
    // Only the ScanResultFragment kind (3, from ScanResultClickListener2) is the app's; the SmartRefreshLayout (0), ServiceContext (1) and GoodsItem (2) kinds were library pieces nothing created, taken out.
    val target: Any
    val isLoading: Int

    constructor(target: Any, isLoading: Int) : super() {
        this.target = target
        this.isLoading = isLoading
    }

    override fun onAnimationEnd(animation: Animator) {
        // isLoading selects the target type, not a loading state. target must match the case, or
        // the cast throws ClassCastException.
        when (isLoading) {
            else -> {
                super.onAnimationEnd(animation)
                StatusBarUtils.showKeyboard(((target as ScanResultFragment).binding as ScanResultFragmentBinding).codeInput)
            }
        }
    }
}
