/*
 * Handles the responses to the member recharge screen's network requests, with one instance per
 * request. rechargeType picks both the bean class given to AbstractDataHolder and the onSuccess
 * branch that runs. Type 0 fills the header with the user's name, avatar and membership state.
 * Types 1 to 3 start an Alipay, WeChat app or WeChat QR-code payment from the returned order, and
 * type 4 fills the goods list adapter. Failed payment orders toast a message and dismiss the
 * fragment's loading dialog, while an error code on types 0 and 4 can clear the stored credentials
 * and leave the screen.
 */
package app.ui.handlers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.telbevo.remember.app.RememberApplication as AppContext
import app.toast.ToastMessenger as Toaster
import com.bumptech.glide.Glide
import com.telbevo.remember.R
import com.telbevo.remember.databinding.QrcodePurchaseDialogBinding
import com.telbevo.remember.net.data.AlipayOrderBean
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.MemberRechargeBean
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.net.data.WechatNativeOrderBean
import com.telbevo.remember.net.data.WechatOrderBean
import com.telbevo.remember.net.data.UserInfoBeanKt
import com.telbevo.remember.ui.adapter.SPMemberGoodsAdapter
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import com.tencent.mm.opensdk.modelpay.PayReq
import ui.dialog.QrCodeDialog
import ui.drawable.CircleTextDrawable
import com.bumptech.glide.request.RequestOptions
import app.openapi.base.AbstractDataHolder
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import app.util2.applyGradientText
import app.util2.clearUserCredentials
import app.util2.dpToPx
import app.util2.dpToPx
import app.util2.getLocalizedString
import app.util2.fadeOut
import app.util2.createRoundedDrawable
import app.util2.setRoundedBackground
import app.util2.setDebouncedClickListener
import app.util2.fadeIn
import java.text.SimpleDateFormat
import java.util.Hashtable
import java.util.Locale
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException

// rechargeType picks the response bean: 0 user info, 1 Alipay order, 2 WeChat order,
// 3 WeChat native (QR code) order, 4 member goods.
class MemberRechargeCallback(
    val fragment: MemberRechargeFragment,
    val context: Context,
    val rechargeType: Int
) : AbstractDataHolder<BaseResp>(
    when (rechargeType) {
        0 -> UserInfoBean::class.java
        1 -> AlipayOrderBean::class.java
        2 -> WechatOrderBean::class.java
        3 -> WechatNativeOrderBean::class.java
        4 -> MemberRechargeBean::class.java
        else -> UserInfoBean::class.java
    }
) {
    override fun onSuccess(resp: BaseResp) {
        when (rechargeType) {
            0 -> {
                val userInfo = resp as UserInfoBean
                // Nothing is updated once the fragment has lost its context, because Glide below
                // is started with it.
                val activity = fragment.context ?: return
 
                val nickName = userInfo.nickName.orEmpty()
                fragment.binding.pointsText.text = nickName
                // The avatar URL is loaded when present and also when the nickname is blank; only
                // a blank avatar with a non-blank nickname gets a drawn circle with the nickname's
                // first character, e.g. "abc" gives "a".
                if (!userInfo.avatar.isNullOrBlank() || nickName.isBlank()) {
                    Glide.with(activity)
                        .load(userInfo.avatar)
                        .apply(RequestOptions.centerInsideTransform())
                        .into(fragment.binding.avatarImage)
                } else {
                    val initials = nickName.take(1)
                    Glide.with(activity)
                        .load(CircleTextDrawable(activity, initials))
                        .apply(RequestOptions.centerInsideTransform())
                        .into(fragment.binding.avatarImage)
                }
 
                // Active membership shows the share button and the expiry date; a null
                // vipExpiredTime is formatted as 0 ms, the epoch.
                if (UserInfoBeanKt.isVipActive(userInfo)) {
                    fragment.binding.shareButton.fadeIn()
                    fragment.binding.nameText.text = getLocalizedString(R.string.disable_ad)
                    fragment.binding.nameText.applyGradientText()
                    fragment.binding.tipText.text = String.format(
                        getLocalizedString(2131821233),
                        SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(userInfo.vipExpiredTime ?: 0L)
                    )
                } else {
                    // Without active membership the share button fades out and the label text is
                    // set to plain white.
                    fragment.binding.shareButton.fadeOut()
                    fragment.binding.nameText.text = getLocalizedString(R.string.ad)
                    fragment.binding.nameText.setTextColor(Color.WHITE)
                }
            }
 
            1 -> {
                val order = resp as AlipayOrderBean
                // An order with no orderId is not usable, so the user is told and the loading
                // dialog is closed.
                if (order.orderId == null) {
                    Toaster.getInstance().showText(getLocalizedString(R.string.error_order))
                    fragment.getLoadingDialog(context)?.dismiss2()
                } else {
                    // The order is handed to DispatchRunnable on a new thread; the loading dialog
                    // is not dismissed on this path.
                    Thread(DispatchRunnable(fragment, order, context, 0)).start()
                }
            }
 
            2 -> {
                val order = resp as WechatOrderBean
                if (order.orderId == null) {
                    Toaster.getInstance().showText(getLocalizedString(R.string.error_order))
                    fragment.getLoadingDialog(context)?.dismiss2()
                } else {
                    // Builds the WeChat SDK pay request from the order's signed fields;
                    // packageValue holds the fixed value the SDK uses for app payments.
                    PayReq().apply {
                        appId = order.appid
                        partnerId = order.partnerId
                        prepayId = order.prepayId
                        packageValue = "Sign=WXPay"
                        nonceStr = order.nonceStr
                        timeStamp = order.timeStamp
                        sign = order.sign
                        // The order id is kept on the fragment as pendingOrderId before the
                        // request is sent.
                        fragment.pendingOrderId = order.orderId
                        AppContext.instance.wxApi.sendReq(this)
                    }
                    // The loading dialog closes right after sending, whatever sendReq returns.
                    fragment.getLoadingDialog(context)?.dismiss2()
                }
            }
 
            3 -> {
                val order = resp as WechatNativeOrderBean
                val orderStr = order.orderStr
                // Both an order id and a non-blank orderStr are needed, since orderStr is the text
                // encoded into the QR code.
                if (order.orderId == null || orderStr.isNullOrBlank()) {
                    Toaster.getInstance().showText(getLocalizedString(R.string.error_order))
                    fragment.getLoadingDialog(context)?.dismiss2()
                    return
                }
 
                val dialog = QrCodeDialog(context)
                (dialog.binding as QrcodePurchaseDialogBinding).apply {
                    root.background = createRoundedDrawable(
                        Color.WHITE,
                        dpToPx(context, 10f)
                    )
                    titleText.setRoundedBackground(-8492844, dpToPx(context, 6f))
                    amountText.setDebouncedClickListener { QrCornerListener(context, 6).invoke(it) }
 
                    // The QR code is drawn 200 dp square; size is that edge in pixels, used for
                    // both the matrix and the bitmap.
                    val size = dpToPx(context, 200f)
                    var bitmap: Bitmap? = null
                    try {
                        val hints = Hashtable<EncodeHintType, Any>().apply {
                            put(EncodeHintType.CHARACTER_SET, "utf-8")
                            // High error correction and a zero margin make the code fill the whole
                            // bitmap, with no blank border added by the encoder.
                            put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
                            put(EncodeHintType.MARGIN, 0)
                        }
                        val matrix = QRCodeWriter().encode(orderStr, BarcodeFormat.QR_CODE, size, size, hints)
                        val pixels = IntArray(size * size)
                        for (y in 0 until size) {
                            for (x in 0 until size) {
                                // Pixels are stored row by row: with size 600, module (x=3, y=2)
                                // lands at index 2*600+3 = 1203, black when set and white
                                // otherwise.
                                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                            }
                        }
                        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
                            setPixels(pixels, 0, size, 0, 0, size, size)
                        }
                    } catch (e: WriterException) {
                        // If encoding fails, bitmap stays null, so the image is cleared but the
                        // dialog is still shown.
                        e.printStackTrace()
                    }
                    qrcodeImage.setImageBitmap(bitmap)
                    hintText.text = String.format(
                        getLocalizedString(R.string.hint_try),
                        getLocalizedString(R.string.order_detail)
                    )
                    titleText.setDebouncedClickListener(ClickActionLambda(fragment, order, dialog, 8))
                }
                dialog.show()
                // The loading dialog is dismissed only after the QR dialog is shown.
                fragment.getLoadingDialog(context)?.dismiss2()
            }
 
            else -> {
                // Type 4 lands here; the list is set only when the adapter is an
                // SPMemberGoodsAdapter.
                val response = resp as MemberRechargeBean
                (fragment.binding.historyList.adapter as? SPMemberGoodsAdapter)?.setItems(response.list)
            }
        }
    }
 
    override fun onErrorMessage(errorMessage: String) {
        // Only the three payment types toast the error message; every other type goes to the
        // parent handling.
        when (rechargeType) {
            1 -> Toaster.getInstance().showMessage(errorMessage)
            2 -> Toaster.getInstance().showMessage(errorMessage)
            3 -> Toaster.getInstance().showMessage(errorMessage)
            else -> super.onErrorMessage(errorMessage)
        }
    }
 
    override fun onErrorCode(errorMessage: String, errorCode: Int) {
        when (rechargeType) {
            0, 4 -> {
                // For the info and goods requests, code -10001 clears the credentials and goes
                // back. isLoggedIn is set first, so a repeated error does not do this twice. Other
                // codes on these two types are ignored.
                if (errorCode == -10001 && !fragment.isLoggedIn) {
                    fragment.isLoggedIn = true
                    clearUserCredentials(context)
                    fragment.baseActivity?.onBackPressed()
                }
            }
            else -> super.onErrorCode(errorMessage, errorCode)
        }
    }
}
