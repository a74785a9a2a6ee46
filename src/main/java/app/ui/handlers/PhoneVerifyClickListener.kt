/*
 * Handles the two buttons of PhoneVerifyFragment. Kind 0 requests a code and any other kind
 * submits one. Both paths first validate `phoneInput` by the fragment's `verifyType` and stop
 * after a toast if it fails. They then show the loading dialog and call ShopApi, picking the
 * endpoint, the type number and the PhoneVerifyCallback mode from `verifyType`. Responses are
 * handled by those callbacks. Types 1 and 5 also send the token read from the fragment's lazy
 * property.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import app.api.ShopApi
import app.toast.ToastMessenger
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment
import app.image2.RequestParams
import java.util.regex.Pattern

class PhoneVerifyClickListener(
    private val fragment: PhoneVerifyFragment,
    private val context: Context,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {  //获取验证码
                val inputPhone = fragment.getBinding().phoneInput.text.toString().trim()
                // Length is the only phone check: any 11 characters pass, and an empty field
                // fails. A `verifyType` outside 1 to 5 skips validation entirely.
                if (arrayOf(1, 2, 4, 5).contains(fragment.verifyType)) {  //校验手机号码长度
                    if (inputPhone.length != 11) {
                        ToastMessenger.instance.hint2(getLocalizedString(R.string.phone_cannot_empty))
                        return
                    }
                } else if (fragment.verifyType == 3) {  //校验邮箱格式
                    if (!Pattern.compile("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?")
                            .matcher(inputPhone).find()
                    ) {
                        ToastMessenger.instance.hint2(getLocalizedString(R.string.phone_verify_new_error_text))
                        return
                    }
                }
                when (fragment.verifyType) {
                    1 -> {  //通过第三方接口发送验证码
                        // A blank token shows only a notice. No loading dialog appears and nothing
                        // is sent.
                        if (fragment.getPhoneInputLazy().value.isBlank()) {
                            ToastMessenger.instance.info(getLocalizedString(R.string.user_info_phone_tips))
                        } else {
                            fragment.getLoadingDialog(context)?.show2()
                            val token = fragment.getPhoneInputLazy().value
                            // Type 1 posts the token and phone to /third/code/send with `false`
                            // passed to buildParams. Type 3 below passes `true`.
                            ShopApi.instance.request("/third/code/send", RequestParams.buildParams(
                                arrayOf<Any?>("token", token, "phone", inputPhone), false
                            ), PhoneVerifyCallback(fragment, context, 0))
                        }
                    }

                    2 -> {
                        fragment.getLoadingDialog(context)?.show2()
                        // Types 2, 4 and 5 use sendVerifyCode with code types 1, 2 and 3 and
                        // callback modes 1, 3 and 4. Only type 5 passes the token as the last
                        // argument; the others pass null.
                        ShopApi.instance.sendVerifyCode(
                            1,
                            PhoneVerifyCallback(fragment, context, 1),
                            inputPhone,
                            null
                        )
                    }

                    3 -> {
                        fragment.getLoadingDialog(context)?.show2()
                        // The email address from type 3 is sent under the "phone" key.
                        ShopApi.instance.request("/user/code/send", RequestParams.buildParams(
                            arrayOf<Any?>("phone", inputPhone), true
                        ), PhoneVerifyCallback(fragment, context, 2))
                    }

                    4 -> {
                        fragment.getLoadingDialog(context)?.show2()
                        ShopApi.instance.sendVerifyCode(
                            2, PhoneVerifyCallback(fragment, context, 3), inputPhone, null
                        )
                    }

                    5 -> {
                        if (fragment.getPhoneInputLazy().value.isBlank()) {
                            ToastMessenger.instance.info(getLocalizedString(R.string.user_info_phone_tips))
                        } else {
                            fragment.getLoadingDialog(context)?.show2()
                            ShopApi.instance.sendVerifyCode(
                                3,
                                PhoneVerifyCallback(fragment, context, 4),
                                inputPhone,
                                fragment.getPhoneInputLazy().value
                            )
                        }
                    }
                }
            }

            else -> { //校验验证码
                // The address is read again from `phoneInput` and checked as in the send branch.
                // The code itself comes from `codeInput` below.
                val oldCodeText = fragment.getBinding().phoneInput.text.toString().trim()
                if (arrayOf(1, 2, 4, 5).contains(fragment.verifyType)) {
                    if (oldCodeText.length != 11) {  //校验手机号码的格式
                        ToastMessenger.instance.hint2(getLocalizedString(R.string.phone_cannot_empty))
                        return
                    }
                } else if (fragment.verifyType == 3) {  //校验邮箱格式
                    if (!Pattern.compile("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?")
                            .matcher(oldCodeText).find()
                    ) {
                        ToastMessenger.instance.hint2(getLocalizedString(R.string.phone_verify_new_error_text))
                        return
                    }
                }

                // Loading shows only once the checks pass, so a rejected field leaves no dialog up.
                fragment.getLoadingDialog(context)?.show2()
                // The code is sent as typed after trimming, with no length check.
                val oldMsgCode = fragment.getBinding().codeInput.text.toString().trim()
                when (fragment.verifyType) {
                    1 -> {  //通过第三方接口绑定手机号
                        val token = fragment.getPhoneInputLazy().value
                        // Type 1 binds through /third/bind-new and uses PhoneVerifyCallback's
                        // two-argument constructor, unlike every send call.
                        ShopApi.instance.request("/third/bind-new", RequestParams.buildParams(
                            arrayOf<Any?>("token", token, "phone", oldCodeText, "code", oldMsgCode), false
                        ), PhoneVerifyCallback(context, fragment))
                    }

                    2 -> {
                        // checkVerifyCode types 1 to 4 match `verifyType` 2 to 5 and callback
                        // modes 6 to 9. Type 3 passes the input as `email` instead of `phone`, and
                        // type 5 also adds the token.
                        ShopApi.instance.checkVerifyCode(
                            phone = oldCodeText, code = oldMsgCode,
                            type = 1, callback = PhoneVerifyCallback(fragment, context, 6)
                        )
                    }

                    3 -> {
                        ShopApi.instance.checkVerifyCode(
                            email = oldCodeText, code = oldMsgCode,
                            type = 2, callback = PhoneVerifyCallback(fragment, context, 7)
                        )
                    }

                    4 -> {
                        ShopApi.instance.checkVerifyCode(
                            phone = oldCodeText, code = oldMsgCode,
                            type = 3, callback = PhoneVerifyCallback(fragment, context, 8)
                        )
                    }

                    5 -> {
                        ShopApi.instance.checkVerifyCode(
                            phone = oldCodeText, code = oldMsgCode, token = fragment.getPhoneInputLazy().value,
                            type = 4, callback = PhoneVerifyCallback(fragment, context, 9)
                        )
                    }
                }
            }
        }
    }
}

// The screen's token, read through the fragment's lazy property (verifyType: InputChangeForwarding.kt).
@Suppress("UNCHECKED_CAST")
private fun PhoneVerifyFragment.getPhoneInputLazy(): Lazy<String> = phoneInputLazy as Lazy<String>

// The shared toast: a hint for bad input and a notice for a missing token.
private val ToastMessenger.Companion.instance: ToastMessenger
    get() = ToastMessenger.getInstance()

/**
 * `hint2` and `info` both end in showText, so a rejected field and a missing token look the same
 * to the user.
 */
private fun ToastMessenger.hint2(msg: String) = showText(msg)

private fun ToastMessenger.info(msg: String) = showText(msg)
