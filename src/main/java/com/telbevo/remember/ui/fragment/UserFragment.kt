/*
 * Switches the user tab between signed-in and signed-out. initView inflates three view stubs into
 * bindings, wires the clicks and menu rows, then calls refreshState. refreshState also runs on
 * every back-stack change of the parent fragment manager from onViewCreated until onDestroyView.
 * slideUserPanel moves the sign-in panel by translationY and ignores calls while panelShown is
 * true. Sign-in requests go through ShopApi with a ResponseCallback holding this fragment, and
 * onDestroyView cancels the countdown timer and task.
 */
package com.telbevo.remember.ui.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.FragmentManager
import app.api.ShopApi
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.FieldTextWatcher
import app.ui.handlers.OrbitAnimationListener
import app.ui.handlers.ResponseCallback
import app.ui.handlers.UserAnimationListener
import app.ui.handlers.UserFragmentClickHandler
import app.ui.handlers.UserInfoCallback2
import app.ui.handlers.UserPageClickHandler
import app.util2.hasUserCredentials
import com.bumptech.glide.Glide
import com.telbevo.remember.R
import com.telbevo.remember.databinding.UserCategoryItemBinding
import com.telbevo.remember.databinding.UserFragmentBinding
import com.telbevo.remember.databinding.UserGuestInclude2Binding
import com.telbevo.remember.databinding.UserGuestIncludeBinding
import com.telbevo.remember.databinding.UserInfoIncludeBinding
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseFragment
import app.image2.RequestParams
import app.toast.ToastMessenger
import events.WechatLoginEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.PrivacyDialog
import java.util.Timer
import java.util.TimerTask

/**
 * The "my" tab: a guest card until signed in, a sliding sign-in panel (phone and code, QQ,
 * WeChat), the user card once signed in, the membership card and the menu rows.
 */
class UserFragment : BaseFragment<UserFragmentBinding>() {
    /**
     * Set true here when the privacy dialog is accepted; while it is false, the sign-in button
     * opens the dialog instead of signing in.
     */
    @JvmField
    var agreementChecked = false

    @JvmField
    var guestBinding: UserGuestIncludeBinding? = null

    @JvmField
    var guest2Binding: UserGuestInclude2Binding? = null

    @JvmField
    var userInfoBinding: UserInfoIncludeBinding? = null

    /**
     * Cleared by refreshState when signed out and set by showUserInfo.
     */
    @JvmField
    var userInfo: UserInfoBean? = null

    /**
     * Cancelled together with countdownTask in onDestroyView.
     */
    @JvmField
    var countdownTimer: Timer? = null

    @JvmField
    var countdownTask: TimerTask? = null

    /** Seconds left before another code may be requested. */
    @JvmField
    var countdownSeconds = 60

    /** The same countdown under the name UiTask uses. */
    var countdown: Int
        get() = countdownSeconds
        set(value) {
            // The setter writes the same field, so both names always hold the same value.
            countdownSeconds = value
        }

    /**
     * Created on first use and bound to the main looper, so anything posted to it runs on the UI
     * thread.
     */
    @JvmField
    val uiHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /** True while the sign-in panel is open (or opening). */
    @JvmField
    var panelOpen = false

    /** True while the panel animation runs. */
    @JvmField
    var panelShown = false

    /**
     * Kept in a field so that onDestroyView can remove the same instance that onViewCreated added.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { refreshState() }

    override fun inflateBinding(): UserFragmentBinding = UserFragmentBinding.inflate(layoutInflater)

    override fun initView(context: Context) {
        // Each stub is inflated once with its layout; a ViewStub cannot be inflated twice, so
        // initView must run only once per view.
        userInfoBinding = UserInfoIncludeBinding.bind(inflateStub(binding.stateContainer, R.layout.user_info_include))
        guestBinding = UserGuestIncludeBinding.bind(inflateStub(binding.featureContainer, R.layout.user_guest_include))
        guest2Binding = UserGuestInclude2Binding.bind(inflateStub(binding.footerLinkContainer, R.layout.user_guest_include2))

        guestBinding?.root?.setOnClickListener { UserPageClickHandler(context, this, 3).invoke(it) }
        userInfoBinding?.root?.setOnClickListener { UserPageClickHandler(context, this, 2).invoke(it) }
        binding.statusCard.setOnClickListener { UserPageClickHandler(context, this, 0).invoke(it) }

        // The panel starts hidden; slideUserPanel brings it in.
        guest2Binding?.let { panel ->
            panel.root.visibility = View.GONE
            panel.nameInput.addTextChangedListener(FieldTextWatcher(this, 2))
            // The agreement box (ClickDispatcher 7 shows its state on iconImage) and the phone's clear button.
            panel.iconImage.setOnClickListener(ClickDispatcher(this, 7))
            panel.avatarImage.setOnClickListener(UserFragmentClickHandler(this, 14).asClick())
            panel.titleText.setOnClickListener(UserFragmentClickHandler(this, 16).asClick())
            // The sign-in button asks for the privacy terms first.
            panel.contentLayout.setOnClickListener { view ->
                val activity = baseActivity ?: return@setOnClickListener
                // Accepting the dialog sets the flag and clicks the same view again, so the second
                // pass skips the dialog and reaches UserPageClickHandler case 1.
                if (!agreementChecked) {
                    PrivacyDialog(activity) {
                        agreementChecked = true
                        view.performClick()
                    }.show()
                } else {
                    UserPageClickHandler(context, this, 1).invoke(view)
                }
            }
            panel.image1.setOnClickListener(UserFragmentClickHandler(this, 9).asClick())
            panel.image3.setOnClickListener(UserFragmentClickHandler(this, 10).asClick())
            panel.categoryTitle.setOnClickListener(UserFragmentClickHandler(this, 12).asClick())
            panel.subtitleText.setOnClickListener(UserFragmentClickHandler(this, 13).asClick())
        }
        binding.imageView.setOnClickListener(UserFragmentClickHandler(this, 8).asClick())

        // Menu rows: the handler's case is the row's index.
        val rows = intArrayOf(
            R.string.user_row_about, R.string.user_row_notifications, R.string.user_row_unit,
            R.string.user_row_categories, R.string.user_row_tags, R.string.user_row_shopping_list,
            R.string.user_row_feedback, R.string.user_row_agreement
        )
        // Row i gets handler case i, so reordering the array changes what each row opens; for
        // example, the categories row at index 3 uses case 3.
        rows.forEachIndexed { index, label ->
            val row = UserCategoryItemBinding.inflate(layoutInflater, binding.contentLayout)
            row.itemLabel.setText(label)
            row.root.setOnClickListener(UserFragmentClickHandler(this, index).asClick())
            binding.contentLayout.addView(row.root)
        }
        // Runs after all three bindings exist, because it changes the guest and user cards.
        refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the removal in onDestroyView, so each back-stack change while the view
        // exists re-checks the credentials.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        // The task is cancelled before its timer.
        countdownTask?.cancel()
        countdownTimer?.cancel()
        super.onDestroyView()
    }

    /** Shows the user card when signed in (and reloads /user/info), else the guest card. */
    private fun refreshState() {
        // Returns when the fragment is detached, since hasUserCredentials needs a context.
        val context = context ?: return
        if (hasUserCredentials(context)) {
            guestBinding?.root?.visibility = View.GONE
            userInfoBinding?.root?.visibility = View.VISIBLE
            // Each refresh while signed in asks for the profile again; UserInfoCallback2 gets this
            // fragment and the context.
            ShopApi.instance.getUserInfo(UserInfoCallback2(this, context))
        } else {
            userInfo = null
            userInfoBinding?.root?.visibility = View.GONE
            guestBinding?.root?.visibility = View.VISIBLE
        }
    }

    /** Opens the sign-in panel when closed and closes it when open. */
    fun slideUserPanel(animation: Boolean) {
        // A call during a running slide is ignored, so a tap during the animation cannot flip
        // panelOpen twice.
        if (panelShown) return
        val panel = guest2Binding ?: return
        panelOpen = !panelOpen
        panelShown = true
        if (panelOpen) {
            binding.imageView.isClickable = true
            binding.textView.isClickable = true
        }
        // Opening runs from 1 to 0 and closing from 0 to 1, and the value times the panel's height
        // is its translationY. For a 600 px panel, opening starts at 600 and ends at 0.
        val animator = ValueAnimator.ofFloat(if (panelOpen) 1f else 0f, if (panelOpen) 0f else 1f)
        // With animation false the duration is 0, so the panel jumps at once but the listeners
        // still run.
        animator.duration = if (animation) 300L else 0L
        animator.addUpdateListener {
            panel.root.translationY = (it.animatedValue as Float) * panel.root.height
        }
        animator.addListener(UserAnimationListener(this, binding.imageView, binding.textView, binding.backImage, binding.textView))
        animator.start()
    }

    /** Clears the sign-in panel's inputs. */
    fun refreshGuestPanel(context: Context) {
        guest2Binding?.let {
            it.nameInput.setText("")
            it.inputField.setText("")
            it.titleText.isEnabled = true
        }
    }

    fun showUserInfo(bean: UserInfoBean) {
        userInfo = bean
        // userInfo is kept even when the card binding is missing.
        val info = userInfoBinding ?: return
        guestBinding?.root?.visibility = View.GONE
        info.root.visibility = View.VISIBLE
        info.itemText.text = bean.nickName.orEmpty()
        info.subtitleText.text = bean.phone.orEmpty()
        // A null or blank avatar skips Glide and leaves the image as it was.
        if (!bean.avatar.isNullOrBlank()) {
            Glide.with(info.image).load(bean.avatar).into(info.image)
        }
    }

    /** Signs in with a QQ (type 1) or WeChat (type 2) authorisation. */
    fun thirdPartyLogin(type: Int, accessToken: String, openId: String) {
        ShopApi.instance.request(
            "/third/login",
            RequestParams.buildParams(arrayOf<Any?>("loginType", type, "access_token", accessToken, "openId", openId), false),
            ResponseCallback(this)
        )
    }

    /** A WeChat authorisation while signed out signs in (type 2). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatLoginEvent(event: WechatLoginEvent) {
        val code = event.code
        // Returns on a missing code. It also returns when detached, because the let then yields
        // null, which is not false. Otherwise it returns when already signed in, so only an
        // attached, signed-out fragment goes on.
        if (code.isNullOrEmpty() || context?.let { hasUserCredentials(it) } != false) return
        thirdPartyLogin(2, code, "")
    }

    companion object {
        /**
         * The layout must be set before inflate; the returned view is the one that takes the
         * stub's place.
         */
        private fun inflateStub(stub: ViewStub, layout: Int): View {
            stub.layoutResource = layout
            return stub.inflate()
        }

        @JvmStatic
        fun showUserInfo(fragment: UserFragment, bean: UserInfoBean) {
            fragment.showUserInfo(bean)
        }

        /** Sends the phone and its code to the sign-in path; ResponseCallback kind 8 takes the answer. */
        @JvmStatic
        fun loginWithPhone(fragment: UserFragment, context: Context, phone: String, code: String) {
            // The phone is checked after trimming: an 11-character entry padded with spaces
            // passes, while 10 characters or a blank code shows the toast and sends nothing.
            if (phone.trim().length != 11 || code.isBlank()) {
                ToastMessenger.getInstance().showText(context.getString(R.string.user_login_input_missing))
                return
            }
            ShopApi.instance.request(
                "/user/login",
                RequestParams.buildParams(arrayOf<Any?>("phone", phone.trim(), "code", code.trim()), false),
                ResponseCallback(fragment)
            )
        }

        @JvmStatic
        fun startLogin(fragment: UserFragment, activity: BaseActivity<*>, code: String, phone: String) {
            // Only reorders the arguments: startLogin takes the code before the phone,
            // loginWithPhone the phone before the code.
            loginWithPhone(fragment, activity, phone, code)
        }

        /** Sends the decoration image once round its orbit. */
        @JvmStatic
        fun startSpinAnimation(fragment: UserFragment) {
            // Skipped when the view is gone, since binding is read next.
            if (fragment.view == null) return
            val image = fragment.binding.bottomImage
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 1500L
            // The image's width is read when the spin starts, so an image not yet laid out passes
            // 0.
            animator.addUpdateListener(OrbitAnimationListener(0f, image.width / 4f, 0f, fragment))
            animator.start()
        }
    }
}

/**
 * Turns the handler's invoke into a View.OnClickListener so it can go straight to
 * setOnClickListener.
 */
private fun UserFragmentClickHandler.asClick(): View.OnClickListener = View.OnClickListener { invoke(it) }
