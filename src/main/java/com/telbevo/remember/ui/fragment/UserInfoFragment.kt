/*
 * Shows the signed-in user's profile: an avatar, phone, email, three third-party binding rows, VIP
 * status and a nickname that can be edited in place. On start the profile comes from a JSON cache
 * in the fragment arguments; if that is missing or fails to parse, a network fetch is made through
 * getUserInfo. EventBus events drive later updates: a refresh event either fills in the name and
 * avatar or triggers a fetch, keyboard events move keyboardTarget, and a login code starts a bind
 * request. switchNickNameEdit toggles isEditing and animates the layout, guarded by
 * isTransitioning. bindUserInfo records nickName, and switchNickNameEdit compares the field's text
 * against it when editing ends.
 */
package com.telbevo.remember.ui.fragment

import org.greenrobot.eventbus.Subscribe
import anim.AnimationInterpolators
import app.util2.GsonFactory
import app.api.ShopApi
import app.image2.RequestParams
import app.image2.StatusBarUtils
import app.toast.ToastMessenger as Toaster
import handlers.AvatarUploadedHandler
import app.ui.handlers.NicknameClickHandler
import app.ui.handlers.TaskResultCallback
import app.ui.handlers.UserInfoCallback
import app.ui.handlers.UserInfoClickHandler
import app.ui.handlers.UserInfoClickHandler2
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.databinding.UserInfoFragmentBinding
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.net.data.UserInfoBeanKt
import com.telbevo.remember.ui.base.BaseFragment
import app.slide.RedeemCodeSlideView
import app.util2.animateBackgroundColor
import app.util2.animateTextChange
import app.util2.animateVisibility
import app.util2.applyGradientText
import app.util2.dipToPx
import app.util2.fadeIn
import app.util2.fadeInvisible
import app.util2.getLocalizedString
import app.util2.hasUserCredentials
import app.util2.setDebouncedClickListener
import app.util2.setFadeVisible
import events.KeyboardEvent
import events.UserInfoRefresh
import events.WechatLoginEvent
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File
import kotlin.math.max
import app.image2.StringUtils
import org.greenrobot.eventbus.ThreadMode
import drawable.DrawableStroke
import drawable.GradientStyle
import ui.drawable.CircleTextDrawable

class UserInfoFragment : BaseFragment<UserInfoFragmentBinding>() {
    /** Fades the view in when [visible], else out, over [duration] ms. */
    private fun View.animateVisibility(visible: Boolean, duration: Long) = setFadeVisible(visible, duration)
    companion object {
        // Uploads the picked avatar file; the result goes to the upload handler
        @JvmStatic
        fun uploadAvatar(fragment: UserInfoFragment, context: Context, file: File?) {
            // A null file only shows a toast; no dialog appears and no request is sent.
            if (file == null) {
                Toaster.getInstance().showText(getLocalizedString(R.string.file_not_exist))
                return
            }
            // The dialog is shown before the request starts. Nothing here hides it, so the handler
            // or callback chain must close it.
            fragment.baseActivity?.dialog?.show2()
            val onUploaded = AvatarUploadedHandler(fragment, fragment, context, 4)
            // The file, the path template and the handler travel inside TaskResultCallback, so the
            // upload result reaches AvatarUploadedHandler through that callback rather than
            // through this method.
            ShopApi.instance.request(
                "/help/upload",
                RequestParams.buildDefaultParams(true),
                TaskResultCallback(file, context, "user/avatar/%s", onUploaded)
            )
        }
    }

    /**
     * View that keyboardListener shifts up by the keyboard height and moves back when the keyboard
     * hides.
     */
    var keyboardTarget: RedeemCodeSlideView? = null
    /**
     * True while the nickname editor is open; switchNickNameEdit flips it before building the
     * target layout.
     */
    var isEditing = false
    /**
     * Set at transition start and cleared at transition end; while it is true, switchNickNameEdit
     * ignores calls.
     */
    var isTransitioning = false

    override fun initView(context: Context) {
        // Sizes the separator to the status bar height, never below 1 px; a reported height of 0
        // gives a 1 px separator.
        binding.separator.layoutParams = binding.separator.layoutParams.apply {
            height =
                max(1, ImmersionBar.getStatusBarHeight(context))
        }

        var userInfoBean: UserInfoBean? = null
        // A missing "user_info_cache" argument becomes an empty string. Any parse exception is
        // swallowed and leaves userInfoBean null.
        try {
            userInfoBean =
                GsonFactory.DEFAULT().fromJson(
                    arguments?.getString("user_info_cache", "") ?: "",
                    UserInfoBean::class.java
                )

        } catch (e: Exception) {
        }

        // Without a cached bean, a fetch-mode refresh loads the profile from the network instead
        // of binding locally.
        if (userInfoBean == null)
            getUserInfo(UserInfoRefresh(7, fetch = true))
        else {
            bindUserInfo(context, userInfoBean)
        }
        binding.layoutInfoTop.setBackground(
            GradientStyle(
                0xFFFFFFFF.toInt(), dipToPx(this.context, 6F),
                *arrayOf(
                    DrawableStroke(
                        0xFFF3F3F3.toInt(),
                        dipToPx(this.context, 1F)
                    )
                )
            )
        )
        binding.mainInfoCard.setDebouncedClickListener(UserInfoClickHandler(this, 0))
        binding.image.setDebouncedClickListener(UserInfoClickHandler(this, 1))
        binding.layoutInfoTop.setDebouncedClickListener(UserInfoClickHandler(this, 2))
        binding.infoOccupationText.setDebouncedClickListener(UserInfoClickHandler(this, 3))
        // shared between the two nickname edit buttons
        val clickCount = IntArray(1)
        binding.image1.setDebouncedClickListener(NicknameClickHandler(clickCount, this))
        binding.actionText.setDebouncedClickListener(UserInfoClickHandler(this, 4))
        binding.layoutInfoBottom.setDebouncedClickListener(UserInfoClickHandler(this, 5))
        binding.editTextName.hint = getLocalizedString(R.string.user_info_name)
        binding.actionImage.setDebouncedClickListener(NicknameClickHandler(this, clickCount))
        binding.iconImage.setDebouncedClickListener(UserInfoClickHandler(this, 6))
    }

    var nickName = ""
    var avatarUrl = ""

    /**
     * Moves between the read and edit layouts by cloning the current constraints, changing them
     * and applying them inside a delayed transition. isDoneEditing only decides whether the field
     * is reset to the saved nickname afterwards.
     */
    fun switchNickNameEdit(isDoneEditing: Boolean) {

        if (isTransitioning) return  // Prevent multiple taps during transition
        isEditing = !isEditing

        val constraintSet = ConstraintSet().apply {
            clone(binding.rootView)

            // The edit layout pins the field's bottom to the divider, aligns the title's top with
            // the field and scales the field to 1.2. The read layout clears that bottom link, puts
            // the title below the field and restores scale 1.
            if (isEditing) {
                connect(
                    binding.editTextName.id,
                    ConstraintSet.BOTTOM,
                    binding.divider.id,
                    ConstraintSet.TOP
                )
                connect(
                    binding.titleText.id,
                    ConstraintSet.TOP,
                    binding.editTextName.id,
                    ConstraintSet.TOP
                )
                setScaleX(binding.editTextName.id, 1.2f)
                setScaleY(binding.editTextName.id, 1.2f)
            } else {
                clear(
                    binding.editTextName.id,
                    ConstraintSet.BOTTOM
                )
                connect(
                    binding.titleText.id,
                    ConstraintSet.TOP,
                    binding.editTextName.id, ConstraintSet.BOTTOM
                )
                setScaleX(binding.editTextName.id, 1f)
                setScaleY(binding.editTextName.id, 1f)
            }
        }

        // show/hide icon
        val transition = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeTransform())
            setDuration(300)
            setInterpolator(AnimationInterpolators.standard)
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    super.onTransitionStart(transition)
                    val set: Transition = this@apply
                    if (isEditing) {
                        binding.editTextName.isFocusableInTouchMode = true
                        binding.titleText.fadeInvisible(duration = set.duration / 2)
                        binding.infoOccupationText.fadeInvisible(duration = set.duration)
                        binding.actionImage.fadeIn(duration = set.duration)
                        binding.image1.fadeIn(duration = set.duration)
                        binding.divider.animateBackgroundColor(
                            0xFF7E68D4.toInt(),
                            set.duration
                        )
                    } else {
                        // Leaving edit mode hides the keyboard and makes the field non-focusable
                        // again. Entering it only enables touch focus here.
                        baseActivity?.apply { StatusBarUtils.hideKeyboard(this, window) }
                        binding.editTextName.isFocusable = false
                        binding.actionImage.fadeInvisible(duration = set.duration)
                        binding.image1.fadeInvisible(duration = set.duration)
                        binding.titleText.fadeIn(duration = set.duration / 2)
                        binding.infoOccupationText.fadeIn(duration = set.duration)
                        binding.divider.animateBackgroundColor(
                            0x33C8C8C8,
                            set.duration
                        )
                    }
                    isTransitioning = true
                }

                override fun onTransitionEnd(transition: Transition) {
                    super.onTransitionEnd(transition)
                    if (isEditing)
                        // The keyboard opens only after the layout has settled, so it does not
                        // appear while the field is still moving.
                        StatusBarUtils.showKeyboard(binding.editTextName)
                    isTransitioning = false
                }
            })
        }
        // beginDelayedTransition must run before applyTo; otherwise the constraint change would
        // jump with no animation.
        TransitionManager.beginDelayedTransition(binding.rootView, transition)

        constraintSet.applyTo(binding.rootView)
        // When editing ends with text that differs from the stored nickName, the field is animated
        // back to that value, so unsaved edits are discarded.
        if (isDoneEditing && binding.editTextName.text.toString() != nickName) {
            binding.editTextName.animateTextChange(nickName, 0xFF071530.toInt(), 58)
        }
    }

    @Subscribe
    fun getUserInfo(e: UserInfoRefresh) {
        // Without credentials, the whole back stack is popped and the event is dropped, whatever
        // its mode.
        baseActivity?.let {
            if (!hasUserCredentials(it)) {
                it.supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                return
            }
        }
        // A non-fetch event applies only the name and avatar it carries. An empty label is set
        // directly; a different non-empty label is animated to the new name.
        if (!e.fetch) {
            e.name?.let {
                if (StringUtils.isEmpty(binding.labelText.text.toString())) {
                    binding.labelText.text = it
                } else if (binding.labelText.text.toString() != it) {
                    binding.labelText.animateTextChange(it, 0xFF071530.toInt(), 42)
                }
                binding.editTextName.setText(it)
            }
            e.avatar?.let {
                context?.let { context ->
                    if (StringUtils.isEmpty(it)) {
                        val name = e.name
                        if (name != null && !StringUtils.isEmpty(name)) {
                            com.bumptech.glide.Glide.with(context)
                                .load(CircleTextDrawable(context, name.take(1)))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.image)
                        } else {
                            getUserInfo(UserInfoRefresh(7, fetch = true))
                        }
                    } else {
                        // avatarUrl is updated only when a non-empty URL arrives. The
                        // letter-drawable path leaves its earlier value unchanged.
                        avatarUrl = it
                        com.bumptech.glide.Glide.with(context).load(it)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.image)
                    }
                }
            }
            return
        }
        // Returns without a request when the fragment has no context or no credentials. Otherwise
        // the response goes to UserInfoCallback.
        context?.let {
            if (!hasUserCredentials(it)) return
        } ?: return
        ShopApi.instance.getUserInfo(UserInfoCallback(this, 0))
    }

    override fun onBackPressed(): Boolean {
        // With no credentials, the back press is not handled here. While editing, it closes the
        // editor and resets any unsaved nickname.
        context?.let { if (!hasUserCredentials(it)) return false }
        if (isEditing) {
            switchNickNameEdit(true)
            return true
        }
        return false
    }

    override fun inflateBinding(): ViewBinding {
        return UserInfoFragmentBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keyboardListener(event: KeyboardEvent) {
        // Branches on the event type's ordinal. Ordinal 1 resets translation only when the
        // keyboard is reported hidden. Ordinal 2 shifts the target up by the keyboard height, so a
        // height of 800 gives translationY -800.
        when (event.type.ordinal) {
            1 -> {
                keyboardTarget?.takeIf {
                    !event.visible
                }?.translationY = 0F
            }
            2 -> {
                keyboardTarget?.let { it.translationY = (-event.height).toFloat() }
            }
        }
    }

    /**
     * Fills every profile view from one bean, re-creates the binding-row click handlers with that
     * bean and stores nickName last.
     */
    fun bindUserInfo(context: Context, bean: UserInfoBean) {
        val nickName: String = bean.nickName ?: ""
        val avatar = bean.avatar
        // && binds tighter than ||, so the URL path runs when the avatar is non-empty or the
        // nickname is empty. With avatar "" and nickname "Ann", the letter drawable shows "A".
        if (avatar != null && !StringUtils.isEmpty(avatar) || StringUtils.isEmpty(nickName)) {
            avatarUrl = bean.avatar ?: ""
            com.bumptech.glide.Glide.with(context).load(bean.avatar)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        } else {
            com.bumptech.glide.Glide.with(context)
                .load(CircleTextDrawable(context, nickName.take(1)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }

        binding.valueText.text = bean.phone ?: ""
        binding.infoHobbyText.text = bean.email ?: getLocalizedString(R.string.join_not)
        binding.labelText.text = nickName

        // Each of the binding types 1, 2 and 3 is looked up in thirdBindList. A match sets the
        // status text to bound and the action text to unbind; no match gives not-joined and
        // to-bind.
        binding.badgeText.text = bean.thirdBindList.firstOrNull {
            it.type == 1
        }?.let { getLocalizedString(R.string.bound_have) }
            ?: getLocalizedString(R.string.join_not)
        binding.infoAddressText.text =
            if (bean.thirdBindList.firstOrNull { it.type == 1 } == null) getLocalizedString(R.string.to_bind) else getLocalizedString(R.string.unbind)
        binding.infoPriceUnitText.text = bean.thirdBindList.firstOrNull {
            it.type == 2
        }?.let { getLocalizedString(R.string.bound_have) }
            ?: getLocalizedString(R.string.join_not)
        binding.infoGenderText.text =
            if (bean.thirdBindList.firstOrNull { it.type == 2 } == null) getLocalizedString(R.string.to_bind) else getLocalizedString(R.string.unbind)
        binding.infoPriceText.text = bean.thirdBindList.firstOrNull {
            it.type == 3
        }?.let { getLocalizedString(R.string.bound_have) }
            ?: getLocalizedString(R.string.join_not)
        binding.infoEmailText.text =
            if (bean.thirdBindList.firstOrNull { it.type == 3 } == null) getLocalizedString(R.string.to_bind) else getLocalizedString(R.string.unbind)
        // This row's action text depends only on whether the email is non-empty.
        binding.infoPhoneText.text =
            bean.email.let { if (it != null && !StringUtils.isEmpty(it)) getLocalizedString(R.string.unbind) else getLocalizedString(R.string.to_bind) }
        // The listeners are replaced on each bind, so each handler holds the bean from the latest
        // bind rather than an earlier one.
        binding.infoAddressText.setDebouncedClickListener(UserInfoClickHandler2(bean, this, context, 3))
        binding.infoGenderText.setDebouncedClickListener(UserInfoClickHandler2(bean, this, context, 0))
        binding.infoEmailText.setDebouncedClickListener(UserInfoClickHandler2(bean, this, context, 1))
        binding.infoPhoneText.setDebouncedClickListener(UserInfoClickHandler2(bean, this, context, 2))
        binding.editTextName.setText(nickName)

        // The duration 0 passed to the private extension means no fade time. The branch below
        // reads the view's visibility afterwards to choose the gradient or the plain footer text.
        binding.item.animateVisibility(UserInfoBeanKt.isVipActive(bean), 0L)
        if (binding.item.visibility == View.VISIBLE) {
            binding.footerText.text = getLocalizedString(R.string.vip_group)
            binding.footerText.applyGradientText()
        } else {
            binding.footerText.text = getLocalizedString(R.string.vip_not)
            binding.footerText.setTextColor(0xFF071530.toInt())
        }

        // switchNickNameEdit compares the field's text against this value to decide whether to
        // reset it.
        this.nickName = nickName
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatLoginEventReceiver(obj: WechatLoginEvent) {
        val code = obj.code
        // An empty code is ignored. Otherwise a bind request of type 2 is sent, and its result
        // goes to UserInfoCallback.
        if (StringUtils.isEmpty(code)) {
            return
        }
        ShopApi.instance.bindThird(2, UserInfoCallback(this, 2), code, null)
    }
}
