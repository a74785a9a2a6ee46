/*
 * Builds one of three dialog layouts, chosen by the constructor through dialogType: 0 for a
 * payment-type picker, 1 for a membership prompt, and any other value for a welcome screen with
 * two policy links. Each constructor sets dialogType, owner and extra together, and the type of
 * extra depends on the variant: a PayType for 0, a String for 1 and a DialogData for 2.
 * createBinding picks the binding class, inflateContent wires the views, and getContentWidth and
 * getContentHeight size the window, all switching on the same dialogType. Every cast of binding
 * assumes the class that createBinding returns for that type.
 */
package ui.dialog

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.animation.ClickHandler
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.PaymentCallback
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.bumptech.glide.liiilil
import com.telbevo.remember.R
import com.telbevo.remember.databinding.PurchaseTypeDialogBinding
import com.telbevo.remember.databinding.VipMembershipDialogBinding
import com.telbevo.remember.databinding.WelcomeDialogBinding
import com.telbevo.remember.ui.activity.SplashActivity
import com.telbevo.remember.ui.base.BaseActivity
import drawable.DividerDrawable
import drawable.DrawableStroke
import drawable.GradientStyle
import model.DialogData
import app.text.LinkSpan
import app.image2.StringUtils
import java.io.Serializable

class PaymentDialog : AnimatedDialog {

    /**
     * Selects the variant in every when block; 0 and 1 have their own branches, and any other
     * value, such as the 2 set by the DialogData constructor, falls to the welcome branch.
     */
    var dialogType: Int = 1
    val owner: Any
    /**
     * Is cast to a different type in each variant, so each constructor must set it before any
     * method reads it; a cast to the wrong type throws ClassCastException.
     */
    lateinit var extra: Serializable

    /**
     * Passes an empty title, which inflateContent skips, so the layout's own title text stays.
     */
    constructor(activity: BaseActivity<*>) : this(activity, "")

    constructor(activity: BaseActivity<*>, str: String) : super(activity) {
        dialogType = 1
        owner = activity
        extra = str
    }

    private fun release() {
    }

    constructor(splashActivity: SplashActivity, model: DialogData) : super(splashActivity) {
        dialogType = 2
        owner = splashActivity
        extra = model
    }

    /**
     * Starts with PayType.WechatPay selected and wires the picker views here, because the type 0
     * branch of inflateContent is empty.
     */
    constructor(context: Context, paymentCallback: PaymentCallback) : super(context) {
        dialogType = 0
        owner = paymentCallback
        // Must be set before refreshPayTypeSelection below, which casts extra to PayType.
        extra = PayType.WechatPay
        val rootLayout = (binding as PurchaseTypeDialogBinding).root
        rootLayout.background = ViewUtils3.createRoundedDrawable(-328966, ViewUtils2.dipToPx(context, 10.0f))
        ViewUtils3.setRoundedBackground(
            (binding as PurchaseTypeDialogBinding).titleText,
            -8492844,
            ViewUtils2.dpToPx(context, 6.0f).toFloat()
        )
        // priceText and titleText share PurchaseTypeAction, with index 0 and index 1.
        ViewUtils3.setDebouncedClickListener((binding as PurchaseTypeDialogBinding).priceText, PurchaseTypeAction(this, 0))
        (binding as PurchaseTypeDialogBinding).secondOptionLayout.dividerDrawable = DividerDrawable(height = ViewUtils2.dipToPx(context, 18.0f))
        (binding as PurchaseTypeDialogBinding).thirdOptionLayout.setOnClickListener(PayTypeOptionListener(this, 0))
        (binding as PurchaseTypeDialogBinding).firstOptionLayout.setOnClickListener(PayTypeOptionListener(this, 1))
        ViewUtils3.setDebouncedClickListener((binding as PurchaseTypeDialogBinding).titleText, PurchaseTypeAction(this, 1))
        // Paints the first outlines so the default choice shows as selected before any tap.
        refreshPayTypeSelection()
    }

    override fun inflateContent() {
        when (dialogType) {
            0 -> {
            }

            1 -> {
                setCanceledOnTouchOutside(true)
                (binding as VipMembershipDialogBinding).root.background = ViewUtils3.createRoundedDrawable(
                    -1, ViewUtils2.dipToPx(context, 10.0f)
                )
                (binding as VipMembershipDialogBinding).dialogMessageText.setOnClickListener(ClickDispatcher(this, 18))
                // The BaseActivity constructors store a String here; an empty string leaves the
                // title unchanged.
                val str = extra as String
                if (!StringUtils.isEmpty(str)) {
                    (binding as VipMembershipDialogBinding).dialogTitleText.setText(str)
                }
                ViewUtils3.setDebouncedClickListener((binding as VipMembershipDialogBinding).dialogContentLayout, ClickHandler(this, 3))
            }

            else -> {
                // With both calls, neither an outside tap nor the back key dismisses the welcome
                // dialog.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                (binding as WelcomeDialogBinding).root.background = ViewUtils3.createRoundedDrawable(
                    -1, ViewUtils2.dipToPx(context, 10.0f)
                )
                ViewUtils3.setRoundedBackground(
                    (binding as WelcomeDialogBinding).titleText,
                    -8492844,
                    ViewUtils2.dipToPx(context, 4.0f)
                )
                (binding as WelcomeDialogBinding).messageText.movementMethod = LinkMovementMethod.getInstance()
                (binding as WelcomeDialogBinding).messageText.highlightColor = 0
                // The message comes from the privacy_agreement template with two tappable parts.
                // Each SpannableString gets a LinkSpan over its whole length, with
                // PolicyLinkAction index 0 for the privacy policy and 1 for the user agreement.
                // LinkMovementMethod, set above, lets these spans receive taps.
                val textView = (binding as WelcomeDialogBinding).messageText
                val template = getLocalizedString(R.string.privacy_agreement)
                val formatArgs = arrayOfNulls<Any>(2)
                val firstLink = SpannableString(getLocalizedString(R.string.privacy_policy))
                formatArgs[0] = firstLink
                firstLink.setSpan(LinkSpan(context, -864130860, PolicyLinkAction(this, 0)), 0, firstLink.length, 33)
                val secondLink = SpannableString(getLocalizedString(R.string.user_agreement))
                formatArgs[1] = secondLink
                secondLink.setSpan(LinkSpan(context, -864130860, PolicyLinkAction(this, 1)), 0, secondLink.length, 33)
                // The spread array passes the two spanned strings as the template's arguments in
                // order, so slot 0 and slot 1 must match the template's placeholders.
                textView.text = liiilil.iIi1I11l(template, *formatArgs)
                (binding as WelcomeDialogBinding).titleText.setOnClickListener(WelcomeButtonListener(this, 0))
                (binding as WelcomeDialogBinding).confirmText.setOnClickListener(WelcomeButtonListener(this, 1))
            }
        }
    }

    /**
     * Repaints both option outlines from extra. The option that matches the current PayType gets
     * stroke -8492844 and the other gets -921103, each 1dp wide with a 4dp radius. For example,
     * with extra = PayType.Alipay, thirdOptionLayout gets -921103 and firstOptionLayout gets
     * -8492844. Nothing else here updates the outlines, so call this again after extra changes. It
     * only fits type 0, because it casts both binding and extra.
     */
    fun refreshPayTypeSelection() {
        val wechatOption = (binding as PurchaseTypeDialogBinding).thirdOptionLayout
        val wechatRadius = ViewUtils2.dipToPx(context, 4.0f)
        val wechatStrokeColor = if ((extra as PayType) == PayType.WechatPay) -8492844 else -921103
        val wechatStrokes = arrayOfNulls<DrawableStroke>(1)
        wechatStrokes[0] = DrawableStroke(wechatStrokeColor, ViewUtils2.dipToPx(context, 1.0f))
        wechatOption.background = GradientStyle(-1, wechatRadius, *wechatStrokes)
        val alipayOption = (binding as PurchaseTypeDialogBinding).firstOptionLayout
        val alipayRadius = ViewUtils2.dipToPx(context, 4.0f)
        val alipayStrokeColor = if ((extra as PayType) == PayType.Alipay) -8492844 else -921103
        val alipayStrokes = arrayOfNulls<DrawableStroke>(1)
        alipayStrokes[0] = DrawableStroke(alipayStrokeColor, ViewUtils2.dipToPx(context, 1.0f))
        alipayOption.background = GradientStyle(-1, alipayRadius, *alipayStrokes)
    }

    /**
     * Every binding cast elsewhere relies on this mapping, so it must match the branches of
     * inflateContent.
     */
    override fun createBinding(): ViewBinding {
        return when (dialogType) {
            0 -> PurchaseTypeDialogBinding.inflate(LayoutInflater.from(context))
            1 -> VipMembershipDialogBinding.inflate(LayoutInflater.from(context))
            else -> WelcomeDialogBinding.inflate(LayoutInflater.from(context))
        }
    }

    /**
     * Returns pixels: 300dp for the picker and the membership prompt, 370dp for the welcome
     * screen.
     */
    override fun getContentWidth(): Int {
        return when (dialogType) {
            0 -> ViewUtils2.dpToPx(context, 300.0f)
            1 -> ViewUtils2.dpToPx(context, 300.0f)
            else -> ViewUtils2.dpToPx(context, 370.0f)
        }
    }

    /**
     * Every branch returns WRAP_CONTENT, so the height follows the inflated layout for any
     * dialogType.
     */
    override fun getContentHeight(): Int {
        return when (dialogType) {
            0 -> ViewGroup.LayoutParams.WRAP_CONTENT
            1 -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
