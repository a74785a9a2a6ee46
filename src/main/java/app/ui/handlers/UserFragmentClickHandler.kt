/*
 * Routes taps and results on the user screen to one action, chosen by the caseId fixed when the
 * handler is built. Most cases open a settings or info screen on the hosting activity, and cases 1
 * to 6 first require stored user credentials, sliding the user panel in otherwise. Cases 9 and 10
 * put login behind the agreement dialog. Cases 16 and 15 work as a pair: 16 sends the phone code
 * request and starts a one-second countdown, and 15 receives that request's Boolean result and
 * resets the countdown on failure. The countdown timer and task live on the fragment, so both
 * cases read and clear the same state.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.View
import app.util2.ViewUtils2
import app.util2.getLocalizedString
import app.util2.hasUserCredentials
import app.util2.trackEvent
import com.telbevo.remember.R
import com.telbevo.remember.databinding.UserFragmentBinding
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AboutFragment
import com.telbevo.remember.ui.fragment.AgreementFragment
import com.telbevo.remember.ui.fragment.FeedbackFragment
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment
import com.telbevo.remember.ui.fragment.ShoppingListFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import com.telbevo.remember.ui.fragment.UserFragment
import com.telbevo.remember.ui.fragment.WebFragment
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.api.ShopApi
import com.telbevo.remember.app.RememberApplication as AppContext
import app.image2.RequestParams
import app.image2.StatusBarUtils
import app.toast.ToastMessenger as Toaster
import app.coroutines.CoroutineLauncher
import kotlin.jvm.internal.Lambda
import ui.dialog.PrivacyDialog
import java.util.Timer
import java.util.concurrent.TimeUnit
import com.telbevo.remember.wxapi.WXEntryActivity

/**
 * Each instance is a single-argument function, so it can be passed as a callback. The argument is
 * the tapped View for click cases and a Boolean for result cases 11, 15, 17, 18 and the default.
 */
class UserFragmentClickHandler(
    @JvmField
    val fragment: UserFragment,
    @JvmField
    val caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Always returns Unit. A case that casts its argument throws ClassCastException when it is
     * given the other kind of value, and the activity-based cases do nothing when the fragment has
     * no hosting activity.
     */
    override fun invoke(view: Any?): Any? {
        when (caseId) {
            0 -> {
                fragment.baseActivity
                    ?.also { BaseActivity.attachFragment(it, AboutFragment()) }
            }

            1 -> {
                fragment.baseActivity
                    ?.let {
                        if (hasUserCredentials(it)) {
                            BaseActivity.attachFragment(it, NotificationAndSoundFragment())
                            // Marking happens only for users with credentials and only after the
                            // screen is attached, with a key that differs per screen.
                            ShopApi.instance.markApp("app_notifications", null)
                        } else {
                            // Without credentials, the user panel slides in instead of the screen
                            // opening. Cases 2 to 6 follow the same pattern with their own screen
                            // and key.
                            fragment.slideUserPanel(true)
                        }
                    }
            }

            2 -> {
                fragment.baseActivity
                    ?.let {
                        if (hasUserCredentials(it)) {
                            BaseActivity.attachFragment(it, UnitFragment())
                            ShopApi.instance.markApp("app_unit", null)
                        } else {
                            fragment.slideUserPanel(true)
                        }
                    }
            }

            3 -> {
                fragment.baseActivity
                    ?.let {
                        if (hasUserCredentials(it)) {
                            BaseActivity.attachFragment(it, GoodsCategoryFragment())
                            ShopApi.instance.markApp("app_categories", null)
                        } else {
                            fragment.slideUserPanel(true)
                        }
                    }
            }

            4 -> {
                fragment.baseActivity
                    ?.let {
                        if (hasUserCredentials(it)) {
                            BaseActivity.attachFragment(it, GoodsTagFragment())
                            ShopApi.instance.markApp("app_tags", null)
                        } else {
                            fragment.slideUserPanel(true)
                        }
                    }
            }

            5 -> {
                fragment.baseActivity
                    ?.let {
                        if (hasUserCredentials(it)) {
                            BaseActivity.attachFragment(it, ShoppingListFragment())
                            ShopApi.instance.markApp("shopping_list", null)
                        } else {
                            fragment.slideUserPanel(true)
                        }
                    }
            }

            6 -> {
                "user_feedback".trackEvent()
                fragment.baseActivity
                    ?.let {
                        if (hasUserCredentials(it)) {
                            BaseActivity.attachFragment(it, FeedbackFragment())
                            ShopApi.instance.markApp("app_feedback", null)
                        } else {
                            fragment.slideUserPanel(true)
                        }
                    }
            }

            7 -> {
                fragment.baseActivity
                    ?.also { BaseActivity.attachFragment(it, AgreementFragment()) }
            }

            8 -> {
                fragment.slideUserPanel(false)
            }

            9 -> {
                view as View
                // Until the agreement is accepted, the dialog's accept callback sets the flag and
                // clicks the same view again, which re-enters this case past the gate. Setting the
                // flag first keeps the dialog from showing again.
                if (!fragment.agreementChecked) {
                    fragment.baseActivity
                        ?.also {
                            PrivacyDialog(it) {
                                fragment.agreementChecked = true
                                view.performClick()
                            }.show()
                        }
                } else {
                    fragment.baseActivity
                        ?.let {
                            StatusBarUtils.hideKeyboard(it, it.window)
                            // The loading dialog is shown for any activity, but login only starts
                            // on MainActivity.
                            fragment.getLoadingDialog(it)?.show2()
                            if (it is MainActivity) {
                                // The listener is assigned before the login job launches, so it is
                                // already set when the job starts.
                                it.loginListener = MainActivityCallback(fragment, it, 0)
                                CoroutineLauncher.launch(
                                    CoroutineLauncher.scope(), null,
                                    UserLoginJob(fragment, it), 3
                                )
                            }
                        }
                }
            }

            10 -> {
                view as View
                // Same agreement gate as case 9, re-entering through performClick.
                if (!fragment.agreementChecked) {
                    fragment.baseActivity
                        ?.also {
                            PrivacyDialog(it) {
                                fragment.agreementChecked = true
                                view.performClick()
                            }.show()
                        }
                } else {
                    fragment.baseActivity
                        ?.let {
                            StatusBarUtils.hideKeyboard(it, it.window)
                            fragment.getLoadingDialog(it)?.show2()
                            if (it is MainActivity) {
                                // WeChat authorization request
                                val req = SendAuth.Req()
                                req.scope = "snsapi_userinfo"
                                req.state = WXEntryActivity.newAuthState()
                                // Sends the authorization request, then hides the loading dialog
                                // at once instead of waiting for a reply.
                                AppContext.instance.wxApi.sendReq(req)
                                fragment.getLoadingDialog(it)?.dismiss2()
                            }
                        }
                }
            }

            11 -> {
                // Only a true result launches the fragment job.
                if (view as Boolean) {
                    CoroutineLauncher.launch(CoroutineLauncher.scope(), null, UserFragmentJob(fragment), 3)
                }
            }

            12 -> {
                fragment.baseActivity
                    ?.also {
                        // This local shadows the handler's fragment field, so inside this block
                        // fragment means the new WebFragment.
                        val fragment = WebFragment()
                        fragment.arguments = Bundle().apply {
                            putString("init_url", "https://app.example/user-agreement")
                        }
                        BaseActivity.attachFragment(it, fragment)
                    }
            }

            13 -> {
                fragment.baseActivity
                    ?.also {
                        val fragment = WebFragment()
                        fragment.arguments = Bundle().apply {
                            putString("init_url", "https://app.example/privacy-policy")
                        }
                        BaseActivity.attachFragment(it, fragment)
                    }
            }

            14 -> {
                // Clears the phone number field; with no binding, nothing happens.
                fragment.guest2Binding
                    ?.nameInput
                    ?.setText("")
            }

            15 -> {
                // send-code result: on failure the countdown is reset
                if (!(view as Boolean)) {
                    // Both the task and the timer are cancelled and nulled, so no countdown keeps
                    // running and the next case-16 tap starts fresh.
                    fragment.countdownTask?.cancel()
                    fragment.countdownTimer?.cancel()
                    fragment.countdownTask = null
                    fragment.countdownTimer = null
                    fragment.guest2Binding
                        ?.titleText
                        ?.isEnabled = true
                    // The button is re-enabled with its original label, and countdownSeconds goes
                    // back to 60, so after a failed send the user can ask again at once.
                    fragment.guest2Binding
                        ?.titleText
                        ?.text = getLocalizedString(R.string.get_verify_code)
                    fragment.guest2Binding
                        ?.titleText
                        ?.setTextColor(-8492844)
                    fragment.countdownSeconds = 60
                }
            }

            16 -> {
                view as View
                // The null-safe chain ends in toString, so a missing binding yields the text
                // "null" of length 4 and fails the check below. A trimmed input of exactly 11
                // characters passes, while 10 or 12 show the toast.
                val phone = fragment.guest2Binding
                    ?.nameInput
                    ?.text
                    .toString()
                    .trim()
                if (phone.length != 11) {
                    Toaster
                        .getInstance()
                        .showText(getLocalizedString(R.string.empty_name))
                } else {
                    // Any earlier countdown is cancelled before a new Timer is made, so repeated
                    // taps do not leave an older timer ticking.
                    fragment.countdownTask?.cancel()
                    fragment.countdownTimer?.cancel()
                    fragment.countdownTask = null
                    fragment.countdownTimer = null
                    // The button is disabled here; case 15 re-enables it when the send fails.
                    fragment.guest2Binding
                        ?.titleText
                        ?.isEnabled = false
                    fragment.guest2Binding
                        ?.titleText
                        ?.setTextColor(-4671304)
                    fragment.countdownTimer = Timer()
                    fragment.guest2Binding
                        ?.inputField
                        ?.let { StatusBarUtils.showKeyboard(it) }
                    // A separate case-15 handler receives the send result through
                    // ResponseCallback.
                    val onResult = UserFragmentClickHandler(fragment, 15)
                    ShopApi.instance.request(
                        "/user/code/send",
                        RequestParams.buildParams(arrayOf<Any?>("phone", phone), false),
                        ResponseCallback { onResult.invoke(it) }
                    )
                    // one-second countdown until the code can be requested again
                    val timer = fragment.countdownTimer
                    // The timer is read into a local because the property is mutable and cannot be
                    // smart-cast. The task runs at once (delay 0) and then every 1000 ms, since
                    // SECONDS.toMillis(1) is 1000.
                    fragment.countdownTask = if (timer != null) {
                        val period = TimeUnit.SECONDS.toMillis(1L)
                        CountdownTimerTask(fragment, 1).also { timer.schedule(it, 0L, period) }
                    } else {
                        null
                    }
                }
            }

            17 -> {
                view as Boolean
                if (view) {
                    // On true, the spin starts and the avatar fades out over 200 ms with listener
                    // variant 0. The default case uses variant 1, and case 18 spins without
                    // fading.
                    UserFragment.startSpinAnimation(fragment)
                    ViewUtils2.fadeOut(
                        (fragment.binding as UserFragmentBinding).avatar, 200L,
                        UserAnimatorListener(fragment, 0), 2
                    )
                }
            }

            18 -> {
                view as Boolean
                if (view) {
                    UserFragment.startSpinAnimation(fragment)
                }
            }

            else -> {
                view as Boolean
                if (view) {
                    UserFragment.startSpinAnimation(fragment)
                    ViewUtils2.fadeOut(
                        (fragment.binding as UserFragmentBinding).avatar, 200L,
                        UserAnimatorListener(fragment, 1), 2
                    )
                }
            }
        }
        return Unit
    }
}

/** Reports this event name to the analytics (trackEvent). */
private fun String.trackEvent() = app.util2.trackEvent(this)
