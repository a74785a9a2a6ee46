/*
 * Sets up the main screen in initView: keyboard-height tracking, image cache folders, the
 * navigation bar gradient, click actions, a version check, a weekly notification-permission
 * prompt, the feedback red dot and deep-link handling. Unread-feedback state goes to MainAction
 * callbacks in initView and onResume, while the EventBus subscriber sets the avatar image's
 * visibility from each posted FeedbackRedDotBean. QQ login takes two steps: login2 stores the
 * callback and starts the auth agent, and onActivityResult hands the returned intent to that
 * callback. Back presses go to the last BaseFragment first.
 */
package com.telbevo.remember.ui.activity

import auth.AuthAgent
import channel.ApkInfo
import channel.ChannelReader
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.ActivityMainBinding
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseFragment
import com.xiaomi.push.service.llI1IIll_2
import com.obvinex.keyboardheight.HeightProvider
import app.api.ShopApi
import app.deeplink.DeepLinkRouter
import com.telbevo.remember.app.RememberApplication as AppContextHolder
import app.color.ColorUtils as ColorAlpha
import common.ImageFiles
import app.image2.RequestParams
import model.DialogData as SharedInitializer
import connect.UiListenerManager
import app.coroutines.CoroutineLauncher
import org.greenrobot.eventbus.Subscribe
import app.lifecycle.AutoSizeListener as FeedbackCache
import app.lifecycle.BeanCallback
import app.ui.gallery.ActionFunction
import keyboard.HeightListener
import oem.OemLoginConfig
import app.feedback.PredicateAdapter
import sdklog.SdkLog
import app.slide.NotificationPermissionSlideView
import splash.FeedbackFlowOpener
import splash.KeyboardHeightObserver
import splash.MainAction
import splash.ServiceContext
import login.LoginCallback
import qq.QqLoginClient as TencentLoginApi
import app.ui.handlers.ResponseCallback
import app.util2.checkFeedbackUnread
import app.util2.hasUserCredentials
import app.util2.loadPreference
import app.util2.notificationEnabledFlag
import app.util2.saveToPreferences
import app.util2.setDebouncedClickListener
import app.util2.setFadeVisible
import java.io.File
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.ThreadMode
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Set by login2, passed the login result in onActivityResult, and cleared there after any
     * result.
     */
    @JvmField
    var loginListener: LoginCallback? = null
    @JvmField
    val tencentAuthLazy = lazy(ServiceContext.tencentAuth)
    @JvmField
    val userInfoLazy = lazy(ServiceContext.userInfo)
    /**
     * Created on first access; login2 casts its value to the QQ login client, so
     * SharedInitializer(this, 8) must produce that type.
     */
    @JvmField
    val tencentLoginLazy = lazy(SharedInitializer(this, 8))

    /** The notification flag and the sign-in check of this activity's own context. */
    private fun notificationEnabledFlag(): Int = app.util2.notificationEnabledFlag(this)

    private fun hasUserCredentials(): Boolean = app.util2.hasUserCredentials(this)

    override fun initView() {
        applyStatusBarPadding()
        // The provider gets its lifecycle observer registration and both listeners before the
        // KeyboardHeightObserver coroutine that receives it is launched.
        val heightProvider = HeightProvider(this)
        lifecycle.addObserver(heightProvider)
        val heightListener = HeightListener(3)
        val animationListener = llI1IIll_2()
        heightProvider.heightListener = heightListener
        heightProvider.animationListener = animationListener
        CoroutineLauncher.launch(CoroutineLauncher.scope(), null, KeyboardHeightObserver(heightProvider, null), 3)

        val appCacheDir = cacheDir
        // Captured photos use a folder in this activity's cache dir and cropped images use one in
        // the application's cache dir; only the second is created here with mkdirs before both go
        // to ImageFiles.prepare.
        val cacheDirectory = File(appCacheDir, "take_photo_in_app")
        ImageFiles.prepare(cacheDirectory)

        File(AppContextHolder.instance.applicationContext.cacheDir, "cropped_images").apply {
            mkdirs()
        }.also(ImageFiles::prepare)

        // BOTTOM_TOP puts black at 0.1 alpha on the bottom edge and fades it to transparent at the
        // top.
        binding.navBackgroundView.setBackground(
            GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                    ColorAlpha.withAlpha(Color.BLACK, 0.1f), Color.TRANSPARENT
                )
            )
        )

        binding.logoView.setDebouncedClickListener(MainAction(this, 1))

        binding.bottomBar.setDebouncedClickListener(MainAction(this, 2))
        binding.drawerLayout.setDebouncedClickListener(MainAction(this, 3))
        // Runs the bottom bar's click action once at start-up, so the screen opens as if the bar
        // had been tapped.
        binding.bottomBar.callOnClick()

        ShopApi.instance.request("/app/version-check", RequestParams.buildDefaultParams(false), ResponseCallback(this))

        // 检测通知权限
        val now = System.currentTimeMillis()
        // The prompt needs notifications off and at least seven days (604,800,000 ms) since the
        // stored time. The default 0 lets the first launch through, and a prompt shown at time T
        // blocks the next one until T + 604,800,000.
        if (notificationEnabledFlag() == 0 &&
            (loadPreference(this, "check_notification_permission_time", 0L) as Number).toLong() <= now - TimeUnit.DAYS.toMillis(7)
        ) {
            NotificationPermissionSlideView(this).show()
            saveToPreferences(this, "check_notification_permission_time", now)
        }

        // This action gets a bean from one of three sources: the cached red dot, the
        // unreadFeedback response when there is no cache, or a zero-count bean when there are no
        // credentials.
        val feedbackAction = MainAction(this, 4)

        if (hasUserCredentials()) {
            val cachedRedDot = FeedbackCache.feedbackRedDot
            if (cachedRedDot != null) {
                feedbackAction.invoke(cachedRedDot)
            } else {
                ShopApi.instance.request(
                    "/feedback/unreadFeedback", RequestParams.buildDefaultParams(true), BeanCallback(0, feedbackAction)
                )
            }
        } else {
            feedbackAction.invoke(FeedbackRedDotBean(0))
        }

        ShopApi.instance.markApp("app_launch", null)
        // A timekeeper:// link (the manifest routes the scheme here, e.g. from a push) opens its screen.
        DeepLinkRouter.handle(this, intent?.dataString)
    }

    /** A guest's search tap: search needs an account, so the user tab, where one signs in, opens. */
    fun openSearch() {
        binding.drawerLayout.callOnClick()
    }

    /**
     * Clicks the drawer layout, as openSearch does, then launches the FeedbackFlowOpener
     * coroutine.
     */
    fun triggerFeedbackClick() {
        binding.drawerLayout.callOnClick()
        CoroutineLauncher.launch(CoroutineLauncher.scope(), null, FeedbackFlowOpener(this, null), 3)
    }

    /**
     * EventBus calls this on the main thread for each posted bean while the activity is
     * registered; setFadeVisible gets true only for an unread count above zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackRedDotEvent(redDotBean: FeedbackRedDotBean) {
        binding.avatarImage.setFadeVisible(redDotBean.unreadFeedbackCount > 0, 0L)
    }

    /**
     * Both paths end in the same AuthAgent.login call and differ only in the OemLoginConfig values
     * set first. Any throwable while reading the APK's channel id is logged, and the non-OEM path
     * then runs.
     */
    public fun login2(listener: LoginCallback?) {
        this.loginListener = listener
        val tencent = tencentLoginLazy.value as TencentLoginApi
        SdkLog.i("openSDK_LOG.Tencent", "login() with activity, scope is get_user_info")
        TencentLoginApi.reportApiCall("login_scope", "scope", "get_user_info")
        val qqAuth = tencent.auth
        SdkLog.i("openSDK_LOG.QQAuth", "login()")
        SdkLog.i("openSDK_LOG.QQAuth", "-->login activity: $this")
        // Use the OEM login when the installed APK carries a channel id
        try {
            val apkPath = ApkInfo.getApkPath(this)
            if (apkPath != null) {
                val channelId = ChannelReader.readChannelId(File(apkPath))
                if (!TextUtils.isEmpty(channelId)) {
                    SdkLog.v("openSDK_LOG.QQAuth", "-->login channelId: $channelId")
                    SdkLog.i("openSDK_LOG.QQAuth", "loginWithOEM")
                    OemLoginConfig.isOemLogin = true
                    val oemChannelId = if (channelId == "") "null" else channelId
                    OemLoginConfig.channelId = if (channelId == "") "null" else channelId
                    OemLoginConfig.installChannelId = oemChannelId
                    OemLoginConfig.businessId = "null"
                    (qqAuth.authAgent as AuthAgent).login(this, listener)
                    return
                }
            }
        } catch (e: Throwable) {
            SdkLog.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", e)
        }
        SdkLog.d("openSDK_LOG.QQAuth", "-->login channelId is null ")
        OemLoginConfig.isOemLogin = false
        (qqAuth.authAgent as AuthAgent).login(this, listener)
    }

    /**
     * Keeps the root's left, top and right padding but sets its bottom padding to the navigation
     * bar height, so content stays above the full-screen, transparent bars.
     */
    private fun applyStatusBarPadding() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.fullScreen(true)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
        binding.root.let { view ->
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, ImmersionBar.getNavigationBarHeight(this))
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the QQ login started in login2
        if (requestCode == 11101) {
            // The returned intent, which the log allows to be null, and the listener saved by
            // login2 are both handed to UiListenerManager.
            val callback = this.loginListener
            SdkLog.i(
                "openSDK_LOG.Tencent",
                "handleResultData() data = null ? ${data == null}, listener = null ? ${callback == null}"
            )
            TencentLoginApi.reportApiCall("handleResultData")
            UiListenerManager.getInstance()
            UiListenerManager.handleDataToListener(data, callback)
        }
        // Cleared whatever the request code, so a stored listener lasts only until the next
        // activity result.
        this.loginListener = null
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(LayoutInflater.from(this))
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        // Only the last BaseFragment in the manager's list gets the back press; if there is none,
        // the bars are set up again before the default handling.
        val fragment = fragments.filterIsInstance<BaseFragment<*>>().lastOrNull()

        if (fragment == null) applyStatusBarPadding()
        if (fragment is BaseFragment<*> && fragment.onBackPressed()) return
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // Once notifications are on, each slide view whose class is exactly
        // NotificationPermissionSlideView is dismissed (subclasses do not match), and then entries
        // are removed by the PredicateAdapter predicate.
        if (notificationEnabledFlag() == 1) {
            // 返回到app已开启通知权限，如果当前有未显示的通知权限界面不需要显示
            slideViews.forEach {
                if (it::class.java == NotificationPermissionSlideView::class.java) {
                    it.onDismiss()
                }
            }
            slideViews.removeIf(
                PredicateAdapter(
                    ActionFunction(
                        1, 2
                    ), 1
                )
            )
        }

        // Unread feedback is checked again on each resume, and the result goes to MainAction(this,
        // 5).
        checkFeedbackUnread(MainAction(this, 5))
    }
}
