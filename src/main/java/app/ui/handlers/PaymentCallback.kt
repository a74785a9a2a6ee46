/*
 * Starts a membership order for the goods selected in the recharge adapter once the user picks a
 * payment type. Alipay always uses order type 1. WeChat Pay uses type 2 when the WeChat package is
 * installed and type 3 otherwise. Each order passes a MemberRechargeCallback carrying the same
 * type number, and a loading dialog is shown just before the order call.
 */
package app.ui.handlers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import app.api.ShopApi
import com.telbevo.remember.ui.adapter.SPMemberGoodsAdapter
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import ui.dialog.PayType

class PaymentCallback(private val adapter: RecyclerView.Adapter<*>, private val fragment: MemberRechargeFragment, private val context: Context) :
    (PayType) -> Unit {
    override fun invoke(payment: PayType) {
        when (payment) {
            // With no selected goods, nothing happens and no dialog is shown.
            PayType.Alipay -> (adapter as SPMemberGoodsAdapter).selectedBean?.let { bean ->
                val sku = bean.sku
                fragment.getLoadingDialog(context)?.show2()
                ShopApi.instance
                    .createOrder(1, MemberRechargeCallback(fragment, context, 1), sku)
            }
            PayType.WechatPay -> {
                (adapter as SPMemberGoodsAdapter).selectedBean?.let { bean ->
                    val sku = bean.sku
                    fragment.getLoadingDialog(context)?.show2()
                    val pm2=context.packageManager
                    // getPackageInfo throws when the package is absent, and that exception is read
                    // as not installed.
                    val wechatInstalled = try {
                        // From Android 13 the PackageInfoFlags overload is used; older versions
                        // take the plain int flags.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
                            pm2.getPackageInfo("com.tencent.mm",PackageManager.PackageInfoFlags.of(0))
                        else
                            pm2.getPackageInfo("com.tencent.mm",0)
                        true
                    }catch (e:Exception){
                        false
                    }
                    // order type 3 is used when the WeChat app is not installed
                    if(wechatInstalled){
                        ShopApi.instance.createOrder(2, MemberRechargeCallback(fragment,context,2), sku)

                    }else{
                        ShopApi.instance.createOrder(3, MemberRechargeCallback(fragment,context,3), sku)
                    }

                }
            }
            else -> {}
        }
    }
}
