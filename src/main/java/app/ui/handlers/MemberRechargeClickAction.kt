/*
 * Handles a click on the membership recharge screen by the type fixed at construction: 0 attaches
 * a WebFragment to the fragment's activity with the agreement page passed as its init_url
 * argument, and any other type goes back. Both branches do nothing when the fragment has no
 * baseActivity.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.View
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import com.telbevo.remember.ui.fragment.WebFragment

/**
 * 会员充值页面：点击监听器。
 *
 * @param fragment 所属的会员充值 Fragment。
 * @param type 点击类型（0=查看会员协议，其他=返回）。
 */
class MemberRechargeClickAction(
    private val fragment: MemberRechargeFragment,
    private val type: Int
) : Function1<View, Unit> {
    /**
     * Because the class implements Function1, an instance can be passed wherever a (View) -> Unit
     * lambda is expected.
     */
    override fun invoke(v: View) {
        when (type) {
            0 -> {
                // 跳转会员协议页面
                fragment.baseActivity?.let { activity ->
                    val webFragment = WebFragment()
                    val arguments = Bundle()
                    arguments.putString(
                        "init_url",
                        "https://app.example/membership-agreement"
                    )
                    webFragment.arguments = arguments
                    BaseActivity.attachFragment(activity, webFragment)
                }
            }
            else -> {
                // 返回上一页
                fragment.baseActivity?.onBackPressed()
            }
        }
    }
}
