/*
 * Builds a membership recharge screen: initView sizes views around the status bar, fills a
 * horizontal goods list and a benefits list, and wires click handlers. When hasUserCredentials
 * passes, it requests user info and "/recharge/mlist" through ShopApi, using
 * MemberRechargeCallback with different mode numbers. The agreement flag is read from preferences
 * and mirrored in the back button image. Order checks go to "/order/check" through checkOrder.
 * Each WechatPayEvent is handed to WechatPayResultHandler on a coroutine, so payment results flow
 * back through handlers that receive this fragment.
 */
package com.telbevo.remember.ui.fragment

import app.api.ShopApi
import app.image2.RequestParams
import org.greenrobot.eventbus.Subscribe
import model.HostHolder
import app.ui.handlers.ClickActionListener
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.MemberRechargeCallback
import app.ui.handlers.MemberRechargeClickAction
import app.ui.handlers.MemberRechargeClickLambda
import handlers.MemberStateLoader
import kotlinx.coroutines.CoroutineScope
import app.ui.handlers.ResponseCallback
import app.ui.handlers.WechatPayResultHandler
import app.coroutines.CoroutineLauncher
import app.text.LinkSpan
import app.util2.ViewUtils2 as DimensionUtils
import app.util2.PreferenceUtils
import app.util2.ViewUtils2 as ViewUtils
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import app.util2.hasUserCredentials
import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.liiilil
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.data.WechatPayEvent
import com.telbevo.remember.databinding.SpecialMemberFragmentBinding
import com.telbevo.remember.ui.adapter.BenefitsAdapter
import com.telbevo.remember.ui.adapter.SPMemberGoodsAdapter
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.widget.decoration.SpaceItemDecoration
import org.greenrobot.eventbus.ThreadMode

class MemberRechargeFragment : BaseFragment<SpecialMemberFragmentBinding>() {
    /**
     * Starts false and is overwritten in initView from the "checked_membership_agreement"
     * preference, so before initView runs it does not reflect the stored choice.
     */
    var agreedToMembership = false

    /** The same agreement flag under the name ClickActionListener 0 toggles. */
    var agreementChecked: Boolean
        get() = agreedToMembership
        set(value) {
            agreedToMembership = value
        }
    @JvmField
    var pendingOrderId: String? = null
    /**
     * Filled at the start of initView and added to the edit button's top margin.
     */
    var statusBarHeight = 0
    var isLoggedIn = false

    override fun inflateBinding(): SpecialMemberFragmentBinding =
        SpecialMemberFragmentBinding.inflate(layoutInflater)

    override fun initView(context: Context) {
        // Read first because the edit button margin set just below depends on it.
        statusBarHeight = ImmersionBar.getStatusBarHeight(context)
        val editButtonParams = binding.editButton.layoutParams as ViewGroup.MarginLayoutParams
        // Keeps the other three margins and changes only the top one; for example, if dpToPx gives
        // 45 and the status bar is 24 px, the top margin becomes 69 px.
        editButtonParams.setMargins(
            editButtonParams.leftMargin,
            DimensionUtils.dpToPx(context, 15F) + statusBarHeight,
            editButtonParams.rightMargin,
            editButtonParams.bottomMargin
        )
        // Reassigning layoutParams is what makes the view lay out again with the changed margin.
        binding.editButton.layoutParams = editButtonParams

        binding.footerView.background = ViewUtils3.createRoundedDrawable(-526345, DimensionUtils.dipToPx(context, 1F))
        // The eight radius values are built by index: entries 0 to 3 get 16 dp and entries 4 to 7
        // get 0.
        binding.infoLayout.background = ViewUtils3.createRoundedDrawableRadii(
            -328966,
            FloatArray(8) { index -> if (index > 3) 0F else DimensionUtils.dipToPx(context, 16F).toFloat() })

        binding.historyList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.historyList.addItemDecoration(
            SpaceItemDecoration(
                DimensionUtils.dpToPx(context, 9F),
                0,
                11,
                Rect(DimensionUtils.dpToPx(context, 24F), 0, 0, 0),
                Rect(0, 0, DimensionUtils.dpToPx(context, 15F), 0)
            )
        )
        // The adapter receives this fragment wrapped in a HostHolder.
        binding.historyList.adapter = SPMemberGoodsAdapter(context).also {
            it.host = HostHolder(this@MemberRechargeFragment)
        }

        // Only issues a request, and it runs before the benefit list is set up; it returns at once
        // when there is no context or no stored credentials.
        loadRechargeList()

        binding.benefitList.layoutManager = LinearLayoutManager(context)
        binding.benefitList.addItemDecoration(
            SpaceItemDecoration(
                0,
                DimensionUtils.dpToPx(context, 25F),
                39,
                Rect(
                    0,
                    DimensionUtils.dpToPx(context, 21F),
                    0,
                    DimensionUtils.dpToPx(context, -5F)
                ),
                null
            )
        )
        val benefitsAdapter = BenefitsAdapter(context)
        // Ten items in fixed order: an empty string first, then nine localized strings.
        benefitsAdapter.setItems(
            listOf(
                "",
                getLocalizedString(2131820790),
                getLocalizedString(2131820921),
                getLocalizedString(2131820924),
                getLocalizedString(2131820923),
                getLocalizedString(2131820920),
                getLocalizedString(2131820922),
                getLocalizedString(2131820719),
                getLocalizedString(2131821104),
                getLocalizedString(2131820797)
            )
        )
        binding.benefitList.adapter = benefitsAdapter

        // Uses the fragment's nullable context, so "/recharge/mlist" is not requested when that
        // context is null or no credentials are stored; the callback is built with mode 4, where
        // loadRechargeList uses 0.
        this.context?.let {
            if (hasUserCredentials(it)) {
                ShopApi.instance.request("/recharge/mlist", RequestParams.buildDefaultParams(true), MemberRechargeCallback(this, it, 4))
            }
        }

        // LinkMovementMethod is needed for taps on the LinkSpan to reach its handler; a highlight
        // colour of 0 leaves no tint on the pressed text.
        binding.expireText.movementMethod = LinkMovementMethod.getInstance()
        binding.expireText.highlightColor = 0
        binding.expireText.text = liiilil.iIi1I11l(
            getLocalizedString(2131820591),
            SpannableString(getLocalizedString(2131820903)).apply {
                // The span covers the whole second string, from 0 to its length, and a tap runs
                // MemberRechargeClickAction with 0 on the tapped view.
                setSpan(
                    LinkSpan(
                        context,
                        -864130860,
                        { MemberRechargeClickAction(this@MemberRechargeFragment, 0).invoke(it as View) }
                    ),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        )

        binding.backButton.setOnClickListener(ClickActionListener(0, this, context))
        // The cast assumes the stored value is a Boolean; when nothing is stored, the default
        // false is used.
        agreedToMembership = PreferenceUtils.loadPreference(context, "checked_membership_agreement", false) as Boolean
        // The back button image follows the loaded flag: one drawable when it is true, another
        // when it is false.
        if (agreedToMembership) {
            binding.backButton.setImageResource(2131165436)
        } else {
            binding.backButton.setImageResource(2131165449)
        }
        binding.statusBar.setOnClickListener(ClickDispatcher(this, 3))
        ViewUtils3.setDebouncedClickListener(binding.cardView, MemberRechargeClickLambda(this, context))
        ViewUtils3.setDebouncedClickListener(binding.editButton, MemberRechargeClickAction(this, 1))
        // Starts MemberStateLoader for this fragment in the launcher's scope, after every view has
        // been wired.
        CoroutineLauncher.launch(
            CoroutineLauncher.scope(),
            null,
            MemberStateLoader(this),
            3
        )
    }

    /**
     * Despite its name, requests user info through getUserInfo with MemberRechargeCallback mode 0;
     * nothing is sent without a context or stored credentials.
     */
    fun loadRechargeList() {
        val context = context ?: return
        if (!hasUserCredentials(context)) return
        ShopApi.instance.getUserInfo(MemberRechargeCallback(this, context, 0))
    }

    companion object {
        @JvmStatic
        fun checkOrder(fragment: MemberRechargeFragment, orderId: String) {
            ShopApi.instance.request("/order/check", RequestParams.buildParams(
                arrayOf<Any>("order", orderId),
                true
            ), ResponseCallback(fragment))
        }
    }

    /**
     * EventBus calls this on the main thread for each WechatPayEvent posted while the fragment is
     * registered; the actual handling runs in a coroutine through WechatPayResultHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatPayCallbackEvent(event: WechatPayEvent) {
        CoroutineLauncher.launch(
            CoroutineLauncher.scope(),
            null,
            WechatPayResultHandler(event, this, null) as suspend CoroutineScope.() -> Unit,
            3
        )
    }
}
