/*
 * Handles server responses for ten different screens through one class. Each secondary constructor
 * stores its screen, or a boolean consumer, as the target and fixes a kind code. It also passes
 * AbstractDataHolder the response class to parse into. The callbacks parseResponse, onSuccess,
 * onErrorMessage and onFinish then branch on the kind, cast the target back to the type its
 * constructor took, and update that screen. Kind 8, sign-in on the user screen, adds its own
 * parsing: a token opens phone verification, and a true user-info state saves credentials and
 * swaps the guest views for the user panel.
 */
package app.ui.handlers

import android.content.Context
import android.os.Bundle
import android.os.Handler
import anim.AnimationInterpolators
import org.greenrobot.eventbus.EventBus as AppContainer
import events.UserInfoRefresh as ActionEvent
import app.event.ShoppingListExistsEvent
import app.toast.ToastMessenger as Toaster
import app.util2.GsonFactory
import app.openapi.base.AbstractDataHolder
import app.image2.StringUtils
import app.util2.ViewUtils2
import app.util2.cacheExpiryMillis
import app.util2.cachedFeedbackUnread
import app.util2.getLocalizedString
import app.util2.saveUserCredentials
import com.telbevo.remember.databinding.ReplyFeedbackFragmentBinding
import com.telbevo.remember.databinding.ShoppingListFragmentBinding
import com.telbevo.remember.databinding.UserFragmentBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.BoolBaseResp
import com.telbevo.remember.net.data.CheckUpdateBean
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.net.data.GoodsCategoryBean
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.TokenBean
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment
import com.telbevo.remember.ui.fragment.ReplyFeedbackFragment
import com.telbevo.remember.ui.fragment.SearchFragment
import com.telbevo.remember.ui.fragment.ShoppingListFragment
import com.telbevo.remember.ui.fragment.UserFragment
import ui.dialog.UpdateDialog

/**
 * Each kind code from 0 to 9 belongs to exactly one constructor below. A new kind needs its own
 * code, and branches whose casts match that constructor's parameter type.
 */
class ResponseCallback private constructor(
    private val kind: Int,
    target: Any,
    clazz: Class<out BaseResp?>,
) : AbstractDataHolder<BaseResp>(clazz) {
    /**
     * The target is typed Any because it holds unrelated screen types, and every branch casts it
     * back by kind.
     */
    private val target: Any

    init {
        this.target = target
    }

    /**
     * Kinds 0 and 9 both parse CheckUpdateBean. Kind 0, for any Context, reports every outcome;
     * kind 9, for the main activity, acts only when an update with a URL exists.
     */
    constructor(context: Context) : this(0, context, CheckUpdateBean::class.java)

    constructor(mainActivity: MainActivity) : this(9, mainActivity, CheckUpdateBean::class.java)

    constructor(searchFragment: SearchFragment) : this(5, searchFragment, GoodsCategoryBean::class.java)

    constructor(goodsDetailFragment: GoodsDetailFragment) : this(2, goodsDetailFragment, BoolBaseResp::class.java)

    constructor(shoppingListFragment: ShoppingListFragment) : this(6, shoppingListFragment, GoodsCategoryBean::class.java)

    constructor(replyFeedbackFragment: ReplyFeedbackFragment) : this(4, replyFeedbackFragment, BaseResp::class.java)

    constructor(addGoodsItemsFragment: AddGoodsItemsFragment) : this(1, addGoodsItemsFragment, GoodsDetailBean::class.java)

    constructor(memberRechargeFragment: MemberRechargeFragment) : this(3, memberRechargeFragment, BaseResp::class.java)

    constructor(userFragment: UserFragment) : this(8, userFragment, BaseResp::class.java)

    /**
     * Kind 7 reports the outcome to the consumer: true from onSuccess, false from onErrorMessage.
     */
    constructor(booleanConsumer: (Boolean) -> Unit) : this(7, booleanConsumer, BaseResp::class.java)

    /**
     * Only kind 8 adds parsing here; every other kind uses the base parse alone.
     */
    override fun parseResponse(str: String) {
        when (kind) {
            8 -> {
                // The base parse still runs before the same body is read again below.
                super.parseResponse(str)
                // A body that fails to parse as TokenBean yields null instead of an exception,
                // which sends control to the user-info branch.
                val userBaseBean = try {
                    GsonFactory.DEFAULT().fromJson(str, TokenBean::class.java)
                } catch (e: Exception) {
                    null
                }

                val userFragment = target as UserFragment
                // Only a non-empty token leads to phone verification; a null or empty token falls
                // through to the user-info check.
                if (userBaseBean != null && userBaseBean.token != null && !StringUtils.isEmpty(userBaseBean.token)) {
                    val activity = userFragment.baseActivity
                    if (activity != null) {
                        val token: String? = userBaseBean.token
                        val phoneVerifyFragment = PhoneVerifyFragment()
                        val bundle = Bundle()
                        // The verify screen receives verifyType 1 and the token through its
                        // arguments bundle.
                        bundle.putInt("verifyType", 1)
                        if (token != null) {
                            bundle.putString("with_token", token)
                        }
                        phoneVerifyFragment.arguments = bundle
                        // Nothing is attached when the fragment has no activity, and the response
                        // is then dropped.
                        BaseActivity.attachFragment(
                            activity,
                            phoneVerifyFragment,
                        )
                    }
                } else {
                    // Reached when no usable token came back: the same body is read as user info
                    // instead.
                    val userInfoBean = GsonFactory.DEFAULT()
                        .fromJson(str, UserInfoBean::class.java)
                    // A refused sign-in (wrong code) answers state false: nothing is shown.
                    if (userInfoBean != null && userInfoBean.state) {
                        // Credentials are saved only while the fragment still has a context; the
                        // UI steps below run either way.
                        userFragment.context?.let { context ->
                            saveUserCredentials(
                                context,
                                userInfoBean.userLoginHash,
                                userInfoBean.userLoginSign,
                            )
                        }
                        UserFragment.showUserInfo(userFragment, userInfoBean)
                        // An open panel gets slideUserPanel(true) before the views cross-fade.
                        if (userFragment.panelOpen) {
                            userFragment.slideUserPanel(true)
                        }
                        // A 150 ms cross-fade follows: the user-info view fades in and both guest
                        // views fade out, each skipped when its binding is null.
                        userFragment.userInfoBinding?.root?.let {
                            ViewUtils2.fadeIn(it, 150)
                        }
                        userFragment.guestBinding?.root?.let {
                            ViewUtils2.fadeOut(it, 150)
                        }
                        userFragment.guest2Binding?.root?.let {
                            ViewUtils2.fadeOut(it, 150)
                        }

                        // The avatar scales back to full size over 200 ms with the shared scale
                        // interpolator.
                        val avatarAnimator =
                            (userFragment.binding as UserFragmentBinding).avatar.animate()
                        avatarAnimator.scaleX(1f)
                        avatarAnimator.scaleY(1f)
                        avatarAnimator.setInterpolator(AnimationInterpolators.scaleInterpolator).duration = 200L
                        avatarAnimator.start()

                        // UserFragmentAction with code 1 runs on the fragment's UI handler 400 ms
                        // later, after the avatar animation has had time to end.
                        val uiHandler: Handler = userFragment.uiHandler.value
                        uiHandler.postDelayed(UserFragmentAction(userFragment, 1), 400L)
                    }
                }
            }
            else -> super.parseResponse(str)
        }
    }

    /**
     * Only kind 4 does work here: it dismisses the reply screen's loading dialog, and the dialog
     * may be null.
     */
    override fun onFinish() {
        when (kind) {
            0 -> {}
            4 -> {
                val replyFeedbackFragment = target as ReplyFeedbackFragment
                val loadingDialog = replyFeedbackFragment.getLoadingDialog(replyFeedbackFragment.context)
                loadingDialog?.dismiss2()
            }
            else -> {}
        }
    }

    /**
     * baseResp is an instance of the class the kind's constructor passed, so each cast below
     * matches it.
     */
    override fun onSuccess(baseResp: BaseResp) {
        when (kind) {
            0 -> {
                val checkUpdateBean = baseResp as CheckUpdateBean
                // The server's version code is compared with the installed one. For example, 12
                // against 11 offers an update, while 11 against 11 shows a localized message.
                if (checkUpdateBean.newAppVersionCode > ViewUtils2.getAppVersionCode(target as Context)) {
                    // Without an update URL the server's message is shown in place of the dialog.
                    if (StringUtils.isEmpty(checkUpdateBean.updateUrl)) {
                        Toaster.getInstance().showText(checkUpdateBean.msg)
                    } else {
                        UpdateDialog(target, checkUpdateBean).show()
                    }
                } else {
                    Toaster.getInstance().showText(
                        getLocalizedString(2131820715),
                    )
                }
            }
            // Kind 1 hands the saved goods' notification id to the add-goods screen's date label.
            1 -> AddGoodsItemsFragment.setupDateLabel(
                target as AddGoodsItemsFragment,
                (baseResp as GoodsDetailBean).notificationId,
            )
            2 -> {
                val boolBaseResp = baseResp as BoolBaseResp
                val goodsDetailFragment = target as GoodsDetailFragment
                // Other screens learn through the event bus whether this goods id is on the
                // shopping list, and the fragment keeps the same flag.
                AppContainer.getDefault().post(ShoppingListExistsEvent(goodsDetailFragment.goodsId, boolBaseResp.bool))
                goodsDetailFragment.shoppingListExists = boolBaseResp.bool
            }
            3 -> {
                Toaster.getInstance().showText(
                    getLocalizedString(2131821061),
                )
                // After a successful recharge, both cached values are cleared and refresh event 7
                // is posted before the recharge list reloads.
                cacheExpiryMillis = null
                cachedFeedbackUnread = null
                AppContainer.getDefault().post(ActionEvent(7, null, null, true))
                (target as MemberRechargeFragment).loadRechargeList()
            }
            4 -> {
                Toaster.getInstance().showText(baseResp.msg)
                // The red-dot event with -1 is posted, then callOnClick runs the back button's own
                // click handler.
                AppContainer.getDefault().post(FeedbackRedDotBean(-1))
                ((target as ReplyFeedbackFragment).binding as ReplyFeedbackFragmentBinding).backButton.callOnClick()
            }
            5 -> {
                val goodsCategoryBean2 = baseResp as GoodsCategoryBean
                (target as SearchFragment).categories.addAll(goodsCategoryBean2.categories)
            }
            6 -> {
                val categories = (baseResp as GoodsCategoryBean).categories
                val shoppingListFragment = target as ShoppingListFragment
                val binding = shoppingListFragment.binding as ShoppingListFragmentBinding
                // The tabs are rebuilt from scratch: one leading tab with a localized label, then
                // one per category with a non-null id.
                binding.tabLayout.removeAllTabs()
                val newTab = binding.tabLayout.newTab()
                newTab.setText(getLocalizedString(2131820593))
                // catIds keeps only the non-null ids in response order, matching the tabs after
                // the first. For example, ids 5, null, 8 give tabs [first, 5, 8] and catIds [5,
                // 8].
                val catIds = ArrayList<Long>()
                catIds.addAll(categories.mapNotNull { it.id })
                binding.tabLayout.addTab(newTab)
                for (categoryBean in categories) {
                    if (categoryBean.id != null) {
                        val newTab2 = binding.tabLayout.newTab()
                        newTab2.setText(categoryBean.name)
                        binding.tabLayout.addTab(newTab2)
                    }
                }
                // Old listeners are removed first so that a repeated response does not stack
                // listeners holding older id lists.
                binding.tabLayout.clearOnTabSelectedListeners()
                binding.tabLayout.addOnTabSelectedListener(ShoppingTabSelectedListener(shoppingListFragment, catIds))
                // The page loads only after the tabs and the listener are in place.
                ShoppingListFragment.loadPage(shoppingListFragment)
            }
            7 -> (target as (Boolean) -> Unit).invoke(true)
            9 -> {
                val checkUpdateBean2 = baseResp as CheckUpdateBean
                // Kind 9 stays silent unless there is a newer version that also has an update URL.
                if (checkUpdateBean2.newAppVersionCode > ViewUtils2.getAppVersionCode(target as MainActivity) && !StringUtils.isEmpty(checkUpdateBean2.updateUrl)) {
                    UpdateDialog(target, checkUpdateBean2).show()
                }
            }
        }
    }

    /**
     * Kinds 0, 3, 4 and 9 show the message, kind 6 has its own fallback, kind 7 also notifies its
     * consumer, and all other kinds defer to the base class.
     */
    override fun onErrorMessage(msg: String) {
        when (kind) {
            0 -> {
                Toaster.getInstance().showMessage(msg)
                return
            }
            3 -> {
                Toaster.getInstance().showMessage(msg)
                return
            }
            4 -> Toaster.getInstance().showMessage(msg)
            6 -> {
                Toaster.getInstance().showText(
                    if (StringUtils.isEmpty(msg)) {
                        getLocalizedString(2131820993)
                    } else {
                        msg
                    },
                )
            }
            7 -> {
                (target as (Boolean) -> Unit).invoke(false)
                Toaster.getInstance().showMessage(msg)
            }
            9 -> Toaster.getInstance().showMessage(msg)
            else -> super.onErrorMessage(msg)
        }
    }

    private fun noOpFirst() {}
    private fun noOpSecond() {}
}
