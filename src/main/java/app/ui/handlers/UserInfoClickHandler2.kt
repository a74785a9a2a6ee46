/*
 * Handles a click on one row of the user info screen, with scope choosing the row. Scope 0 looks
 * for a thirdBindList entry of type 2, scope 1 for type 3, scope 2 checks bean.phone, and any
 * other value looks for type 1. When the entry or phone is absent it starts a binding flow.
 * Otherwise it shows a two-button TipsDialog whose buttons use DialogDismissAction constants.
 * Every branch ends by dismissing the fragment's loading dialog.
 */
package app.ui.handlers

import com.telbevo.remember.app.RememberApplication as AppContext
import app.image2.StatusBarUtils
import android.content.Context
import android.os.Bundle
import android.view.View
import app.coroutines.CoroutineLauncher
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.BindWechatGzhFragment
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.telbevo.remember.wxapi.WXEntryActivity
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

class UserInfoClickHandler2(
	val bean: UserInfoBean,
	val fragment: UserInfoFragment,
	val context: Context,
	val scope: Int
) : (View) -> Unit {

	override fun invoke(p1: View) {
		when (scope) {
			0 -> {
				// find returns the first entry of that type, so only presence matters; several
				// entries of one type behave like one.
				val type2 = bean.thirdBindList.find { it.type == 2 }
				if (type2 == null) {
					fragment.baseActivity?.let { activity ->
						StatusBarUtils.hideKeyboard(activity, activity.window)
						fragment.getLoadingDialog(context)?.show2()
						// The auth request is sent only when the host is MainActivity. Any other
						// host just has its keyboard hidden and the loading dialog shown, then
						// dismissed at the end of this branch.
						if (activity is MainActivity) {
							val req = SendAuth.Req()
							req.scope = "snsapi_userinfo"
							req.state = WXEntryActivity.newAuthState()
							AppContext.instance.wxApi.sendReq(req)
							fragment.getLoadingDialog(context)?.dismiss2()
						}
					}
				} else {
					TipsDialog(
						context, style = ButtonStyle.DOUBLE,
						cancelText = getLocalizedString(R.string.alert_wechat_unbind),
						title = getLocalizedString(R.string.alert_wechat_unbind_desc),
						secondaryText = getLocalizedString(R.string.dialog_button_no),
						confirmText = getLocalizedString(R.string.alert_btn_go),
						secondaryCallback = DialogDismissAction.DISMISS_11,
						confirmCallback = DialogDismissAction.DISMISS_12
					).show()
				}
				// Runs whichever path was taken, so it is reached even when no loading dialog was
				// shown, as on the TipsDialog path.
				fragment.getLoadingDialog(context)?.dismiss2()
			}
			1 -> {
				val type3 = bean.thirdBindList.find { it.type == 3 }
				if (type3 == null) {
					// With no type 3 entry this only pushes BindWechatGzhFragment; nothing happens
					// if the fragment has no host activity.
					fragment.baseActivity?.let { activity ->
						BaseActivity.attachFragment(activity, BindWechatGzhFragment())
					}
				} else {
					TipsDialog(
						context, style = ButtonStyle.DOUBLE,
						cancelText = getLocalizedString(R.string.alert_wechat_bind),
						title = getLocalizedString(R.string.alert_wechat_bind_desc),
						secondaryText = getLocalizedString(R.string.dialog_button_no),
						confirmText = getLocalizedString(R.string.alert_btn_go),
						secondaryCallback = DialogDismissAction.DISMISS_15,
						confirmCallback = DialogDismissAction.DISMISS_16
					).show()
				}
				fragment.getLoadingDialog(context)?.dismiss2()
			}
			2 -> {
				val phone = bean.phone
				if (phone == null) {
					fragment.baseActivity?.let { activity ->
						val verifyFragment = PhoneVerifyFragment()
						val bundle = Bundle()
						// This is reached only when bean.phone is null, and verifyType 3 is the
						// only argument given to PhoneVerifyFragment.
						bundle.putInt("verifyType", 3)
						verifyFragment.arguments = bundle
						BaseActivity.attachFragment(activity, verifyFragment)
					}
				} else {
					TipsDialog(
						context, style = ButtonStyle.DOUBLE,
						cancelText = getLocalizedString(R.string.alert_phone_state),
						title = getLocalizedString(R.string.alert_phone_desc),
						secondaryText = getLocalizedString(R.string.dialog_button_no),
						confirmText = getLocalizedString(R.string.alert_btn_go),
						secondaryCallback = DialogDismissAction.DISMISS_13,
						confirmCallback = DialogDismissAction.DISMISS_14
					).show()
				}
				fragment.getLoadingDialog(context)?.dismiss2()
			}
			else -> {
				val type1 = bean.thirdBindList.find { it.type == 1 }
				if (type1 == null) {
					fragment.baseActivity?.let { activity ->
						StatusBarUtils.hideKeyboard(activity, activity.window)
						fragment.getLoadingDialog(context)?.show2()
						if (activity is MainActivity) {
							// The listener is set before the job is launched, so it is already on
							// the activity when AccountBindJob runs.
							activity.loginListener = MainActivityCallback(fragment, context, 1)
							CoroutineLauncher.launch(CoroutineLauncher.scope(), null,
								AccountBindJob(fragment, activity), 3)
						}
					}
				} else {
					TipsDialog(
						context, style = ButtonStyle.DOUBLE,
						cancelText = getLocalizedString(R.string.alert_google_unbind),
						title = getLocalizedString(R.string.alert_google_unbind_desc),
						secondaryText = getLocalizedString(R.string.dialog_button_no),
						confirmText = getLocalizedString(R.string.alert_btn_go),
						secondaryCallback = DialogDismissAction.DISMISS_17,
						confirmCallback = DialogDismissAction.DISMISS_18
					).show()
				}
				fragment.getLoadingDialog(context)?.dismiss2()
			}
		}
	}

}
