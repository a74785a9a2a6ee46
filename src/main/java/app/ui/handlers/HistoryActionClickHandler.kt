/*
 * Handles clicks on the history action screen: index 0 goes back through the host activity's
 * onBackPressed, any other index attaches a new MemberRechargeFragment, and both do nothing
 * without a baseActivity.
 */
package app.ui.handlers

import android.view.View
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import com.telbevo.remember.ui.fragment.MemberRechargeFragment

class HistoryActionClickHandler(
    val fragment: HistoryActionFragment, val index: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (index) {
            0 -> { val activity = fragment.baseActivity; if (activity != null) activity.onBackPressed() }
            else -> { val activity = fragment.baseActivity; if (activity != null) BaseActivity.attachFragment(activity, MemberRechargeFragment()) }
        }
    }
}
