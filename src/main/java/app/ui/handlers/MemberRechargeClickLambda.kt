/*
 * Handles the recharge button on the membership screen. When the membership agreement is accepted,
 * it opens a payment dialog wired to the goods list's adapter; otherwise it shows a toast.
 */
package app.ui.handlers

import android.content.Context
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.SpecialMemberFragmentBinding
import com.telbevo.remember.ui.adapter.SPMemberGoodsAdapter
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import app.toast.ToastMessenger as Toaster
import ui.dialog.PaymentDialog

/**
 * 会员充值点击Lambda
 */
class MemberRechargeClickLambda(
    private val fragment: MemberRechargeFragment,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(information: Any?) {
        if (fragment.agreedToMembership) {
            val binding = (fragment.binding as SpecialMemberFragmentBinding)
            val adapter = binding.historyList.adapter
            // The payment callback needs the SPMemberGoodsAdapter. With no adapter, or an adapter
            // of another type, the click does nothing.
            if (adapter != null && adapter is SPMemberGoodsAdapter) {
                val callback = PaymentCallback(adapter, fragment, context)
                PaymentDialog(context, callback).show()
            }
        } else {
            Toaster.getInstance().showText(getLocalizedString(R.string.appraise_product_error_phone_tips))
        }
    }
}
