/*
 * Base activity whose screens show a subclass-made view binding as content and layer fragments and
 * bottom slide panels over android.R.id.content. onCreate sets the content, registers the
 * activity-result launchers, calls initView and then registers with EventBus; onDestroy
 * unregisters. Fragments are added with back-stack names of the form "<class name>_<millis>",
 * which popFragment later matches by prefix. onBackPressed offers the press first to an expanded
 * slide panel on top, then to a fragment view on top, then to the default handling. EventBus
 * subscribers show toasts, payment dialogs and the login-expiry flow, and refreshFeedbackRedDot
 * polls unread feedback no more than once a minute.
 */
package com.telbevo.remember.ui.base

import app.ui.gallery.ActionFunction
import app.ui.gallery.ActivityDismissListener
import app.popup.DismissListener

import app.api.ShopApi
import app.lifecycle.BeanCallback

import com.telbevo.remember.R
import common.PermissionCallback
import app.image2.RequestParams
import app.image2.StatusBarUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.telbevo.remember.app.RememberApplication
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView

import app.util2.FeedbackActions
import app.util2.clearUserCredentials
import app.util2.getLocalizedString
import app.util2.hasUserCredentials
import app.util2.initAutoSize

import app.slide2.BottomSlideLayout

import event.LoginExpiredEvent
import event.VipEvent

import ui.dialog.ButtonStyle
import ui.dialog.LoadingDialog
import ui.dialog.PaymentDialog
import ui.dialog.TipsDialog

import java.io.File
import java.util.Stack
import java.util.UUID
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply initView, which onCreate calls once after the binding root is the content
 * view, so views can be used there.
 */
@Suppress("unused")
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * createBinding runs once per instance, on the first getBinding call, which onCreate makes
     * when it sets the content view.
     */
    private val lazyBinding = lazy { createBinding() }

    /**
     * onResume refreshes SelectImageSlideView entries, loginExpired dismisses every entry, and
     * onBackPressed removes the top view when its panel declines the back press.
     */
    val slideViews = Stack<BottomSlideLayout>()

    /**
     * The loading dialog is built only when the dialog property is first read.
     */
    private val lazyDialog = lazy { LoadingDialog(this) }

    /**
     * Set in onCreate and updated in onConfigurationChanged by masking uiMode with
     * UI_MODE_NIGHT_MASK, e.g. uiMode 0x21 masks to 0x20, which is UI_MODE_NIGHT_YES, so the value
     * becomes true.
     */
    var isNightMode: Boolean = false

    abstract fun initView()

    /** Subclasses may declare the return type as ViewBinding; getBinding casts it to T. */
    abstract fun createBinding(): ViewBinding

    companion object {
        @JvmStatic
        fun attachFragment(activity: BaseActivity<*>, fragment: BaseFragment<*>) {
            activity.let {
                it.refreshFeedbackRedDot()
                StatusBarUtils.hideKeyboard(it, it.window)
                fragment.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        when (event) {
                            Lifecycle.Event.ON_START -> {
                                // Moving the view to the end of the content children makes it the
                                // view onBackPressed treats as topmost. The observer removes
                                // itself so this runs only on the first ON_START.
                                fragment.view?.bringToFront()
                                fragment.lifecycle.removeObserver(this)
                            }

                            else -> {
                                // nothing
                            }
                        }
                    }
                })
                // The name's "<class name>_" prefix is what popFragment searches for, e.g.
                // "a.b.FooFragment_123".
                it.supportFragmentManager.beginTransaction()
                    .addToBackStack("${fragment.javaClass.name}_${System.currentTimeMillis()}")
                    // enter, exit, popEnter, popExit animations
                    .setCustomAnimations(
                        R.anim.fragment_enter,
                        R.anim.fragment_exit,
                        R.anim.fragment_pop_enter,
                        R.anim.fragment_pop_exit
                    )
                    .add(android.R.id.content, fragment).commit()
            }
        }

        @JvmStatic
        fun attachFragmentNotAnimation(activity: BaseActivity<*>, fragment: PreviewImagesFragment) {
            activity.let {
                StatusBarUtils.hideKeyboard(it, it.window)
                fragment.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        when (event) {
                            Lifecycle.Event.ON_START -> {
                                fragment.view?.bringToFront()
                                fragment.lifecycle.removeObserver(this)
                            }

                            else -> {
                                // nothing
                            }
                        }
                    }
                })
                it.supportFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .add(android.R.id.content, fragment).commit()
            }
        }

        const val DEFAULT_REQUEST_CODE = 0

    }

    /**
     * Holds the callback of the most recent requestPermissions call, so a second call made before
     * a result arrives redirects that result to the newer callback.
     */
    private var permissionCallback: PermissionCallback? = null

    /**
     * Lazy, so a single random file name in cacheDir is made per activity instance and each
     * capture in that instance reuses it. The authority must match the FileProvider declared for
     * the package.
     */
    private val photoUri: Uri by lazy {
        val photoFile = File(cacheDir, "${UUID.randomUUID()}.jpg")
        FileProvider.getUriForFile(this, "$packageName.fileProvider", photoFile)
    }

    /**
     * On API 34 and above the font scale is forced to 1.0, so the system text-size setting does
     * not scale this activity's text. The change is made on the incoming configuration object
     * itself.
     */
    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        if (newBase != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val config = newBase.resources.configuration
            config.fontScale = 1.0f
            applyOverrideConfiguration(config)
        }
    }

    /**
     * Must not be called before onCreate, because permissionContract is assigned there and reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    fun requestPermissions(callback: PermissionCallback, vararg permissions: String) {
        permissionCallback = callback
        permissionContract.launch(arrayOf(*permissions))
    }

    /**
     * Copies the new orientation and uiMode into the current resources configuration and reapplies
     * auto sizing, so layouts measured afterwards see the new values.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resources.configuration.orientation = newConfig.orientation
        resources.configuration.uiMode = newConfig.uiMode
        if (isNightMode != (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)) {
            isNightMode = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
        }
        initAutoSize(this)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        isNightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        supportActionBar?.hide()
        getBinding().root.setBackgroundColor(Color.WHITE)
        registerForActivityResult(ActivityPickImageResultContract()) {}
        registerForActivityResult(ActivityTakePhotoContract()) {}
        registerForActivityResult(ActivityTakeFileContract()) {}
        // Launchers have to be registered before the activity reaches STARTED, which is why this
        // happens in onCreate. On a launched request, parseResult calls onAfterResult and this
        // callback then calls onAfterResult and onResult. A synchronous result skips parseResult
        // and reaches only this callback.
        permissionContract = registerForActivityResult(ActivityRequestPermissionContract()) {
            permissionCallback?.run {
                onAfterResult()
                onResult(it)
            }
        }
        initView()
        // The isRegistered check prevents a second register call, and a registration failure is
        // caught so that onCreate still completes.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this)
            } catch (e: EventBusException) {
            }
        }
    }

    final override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Open image-selection panels reload their selection and images, so changes made while the
     * activity was paused appear on return.
     */
    override fun onResume() {
        super.onResume()
        refreshFeedbackRedDot()
        initAutoSize(this)
        slideViews.forEach {
            if (it is SelectImageSlideView) {
                it.refreshSelection()
                it.refreshImages()
            }
        }
    }

    /**
     * The cast is unchecked because of erasure. If createBinding returns a type other than T, the
     * ClassCastException appears where a caller uses the value as T, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun getBinding(): T = lazyBinding.value as T

    /** The same binding as getBinding(), for the callers that read it as a property. */
    @get:JvmName("bindingProperty")
    val binding: T
        get() = getBinding()

    val dialog: LoadingDialog
        get() = lazyDialog.value

    fun attachFragment(fragment: BaseFragment<*>) = attachFragment(this, fragment)

    /**
     * Scans from the bottom of the back stack and takes the first entry whose name starts with the
     * class name plus "_", then pops it and everything above it. For stack [A_1, B_2, A_3] with c
     * = A, all three are popped. The "_" keeps Foo from matching FooBar_5. A null c or no match
     * falls back to onBackPressed.
     */
    fun popFragment(c: Class<*>?) {
        val count = supportFragmentManager.backStackEntryCount
        var targetEntry: FragmentManager.BackStackEntry? = null

        for (i in 0 until count) {
            val entry = supportFragmentManager.getBackStackEntryAt(i)
            if (c != null && entry.name?.startsWith(c.name + "_") == true) {
                targetEntry = entry
                break
            }
        }

        if (targetEntry != null) {
            StatusBarUtils.hideKeyboard(this, window)
            supportFragmentManager.popBackStack(targetEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            onBackPressed()
        }
    }

    /** A ToastEvent posted by a request callback or a handler shows its message. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun showToast(event: events.ToastEvent) {
        app.toast.ToastMessenger.getInstance().showText(event.message)
    }

    /**
     * Ensures that repeated LoginExpiredEvents show only one dialog per activity instance. It is
     * set only below and is not reset in this class.
     */
    var loginExpiredShown = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun loginExpired(loginExpired: LoginExpiredEvent) {
        // Popping the entry at index 0 inclusively empties the whole back stack, so every fragment
        // layer is removed before the dialog appears.
        clearUserCredentials(this)
        if (supportFragmentManager.backStackEntryCount > 0) {
            StatusBarUtils.hideKeyboard(this, window)
            supportFragmentManager.run {
                popBackStack(getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        for (slideView in slideViews) {
            slideView.onDismiss()
        }
        if (!loginExpiredShown) {
            loginExpiredShown = true
            // The dialog cannot be cancelled by back or an outside touch, so it closes only
            // through its buttons. The dismissal is then handled by ActivityDismissListener with
            // this activity.
            TipsDialog(
                this@BaseActivity,
                ButtonStyle.SINGLE,
                cancelText = getLocalizedString(2131820858),
                title = getLocalizedString(2131820857),
                confirmText = getLocalizedString(2131820688),
                confirmCallback = DismissListener.INSTANCE
            ).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnDismissListener(ActivityDismissListener(this@BaseActivity))
                show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun needVipEvent(vipEvent: VipEvent) {
        // A new PaymentDialog is built for each event with the event's vipType, so repeated events
        // stack dialogs.
        PaymentDialog(this, vipEvent.vipType).show()
    }

    /**
     * Looks at the last child of the content view, which is the most recently added or fronted
     * layer. A slide panel is found either as that child or as its first child.
     */
    override fun onBackPressed() {
        val view = findViewById<View>(android.R.id.content)
        val contentLayout = view as ViewGroup
        val topView = contentLayout.getChildAt(contentLayout.childCount - 1)
        val topSlideLayout = if (topView is ViewGroup) {
            topView.getChildAt(0)
        } else {
            null
        }
        if ((topView is BottomSlideLayout || topSlideLayout is BottomSlideLayout)) {
            val slideLayout = (if (topView is BottomSlideLayout) {
                topView
            } else {
                topSlideLayout
            }) as BottomSlideLayout
            // An expanded panel always consumes the press. When handleBackPressed returns false,
            // the top view is removed from slideViews. A collapsed panel falls through to the
            // default handling.
            if (slideLayout.expanded) {
                if (!slideLayout.handleBackPressed()) {
                    slideViews.remove(topView)
                }
                return
            }
        } else {
            val allViews = supportFragmentManager.fragments.filterIsInstance<BaseFragment<*>>()
                .map { it.view }
            // Pops only the newest back-stack entry, which assumes the topmost child is the most
            // recently added fragment. attachFragment keeps these aligned by bringing each
            // fragment view to the front.
            if (allViews.contains(topView)) {
                StatusBarUtils.hideKeyboard(this, window)
                supportFragmentManager.popBackStack()
                refreshFeedbackRedDot()
                return
            }
        }
        super.onBackPressed()
    }

    lateinit var permissionContract: ActivityResultLauncher<Array<String>>

    inner class ActivityPickImageResultContract :
        ActivityResultContract<Unit, Unit>() {

        override fun createIntent(
            context: Context,
            input: Unit
        ): Intent {
            // Opens a picker over external image media. parseResult acts only on RESULT_OK with a
            // non-null data Uri.
            return Intent(Intent.ACTION_PICK).setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
            )
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ) {
            if (intent != null && intent.data != null && resultCode == RESULT_OK) {
                val data = intent.data!!
                com.bumptech.glide.IlilIIi1_2.iIi1I11l("pick file:${data.path}")
                var requestCode = DEFAULT_REQUEST_CODE
            }
        }
    }

    inner class ActivityTakePhotoContract :
        ActivityResultContract<Unit, Unit>() {

        override fun createIntent(
            context: Context,
            input: Unit
        ): Intent {
            // The camera writes the full image to photoUri, and the result intent may be null, so
            // parseResult checks only the result code.
            return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT,
                photoUri
            )
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ) {
            if (resultCode == RESULT_OK) {
                var requestCode = DEFAULT_REQUEST_CODE
            }
        }
    }

    inner class ActivityTakeFileContract :
        ActivityResultContract<Array<String>, Unit>() {

        override fun createIntent(
            context: Context,
            input: Array<String>
        ): Intent {
            return Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, input)
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ) {
            if (intent != null && resultCode == RESULT_OK) {
                var requestCode = DEFAULT_REQUEST_CODE
            }
        }
    }

    /**
     * Uses the same action and extras as the stock RequestMultiplePermissions contract, so the
     * system permission dialog serves it, while also invoking the stored callback's hooks.
     */
    inner class ActivityRequestPermissionContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
        override fun createIntent(context: Context, input: Array<String>): Intent {
            permissionCallback?.onBeforeRequest()
            return Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
            permissionCallback?.onAfterResult()
            // A cancelled request or missing intent yields an empty map, which the launcher
            // callback still passes to onResult.
            if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()

            val keys = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)
            val grantResults = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)

            if (grantResults == null || keys == null) return emptyMap()

            // Keys and results are paired by index. For example, keys [CAMERA, RECORD_AUDIO] with
            // results [0, -1] give {CAMERA=true, RECORD_AUDIO=false}. zip stops at the shorter
            // list, and toMap keeps the last value for a duplicate key.
            val values = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
            return keys.filterNotNull().zip(values).toMap()
        }

        /**
         * Empty input returns an empty map at once. If every permission is already granted, the
         * result is an all-true map with no dialog and no createIntent call, so onBeforeRequest is
         * skipped. Otherwise null makes the launcher start the request.
         */
        override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Map<String, Boolean>>? {
            if (input.isEmpty()) return SynchronousResult(emptyMap())
            val allGranted = input.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
            return if (allGranted) SynchronousResult(input.associateWith { true }) else null
        }
    }

    /**
     * Starts at 0 so the first call always passes the one-minute check.
     */
    private var lastFeedbackCheckTime = 0L

    // Checks for unread feedback at most once per minute while logged in
    fun refreshFeedbackRedDot() {
        // With a last check at time t, a call at t+30s returns here and one at t+61s proceeds. The
        // timestamp is stored only after the credential check passes, so calls made while logged
        // out do not start the window.
        if (System.currentTimeMillis() - lastFeedbackCheckTime < TimeUnit.MINUTES.toMillis(1L)) return
        if (!hasUserCredentials(this)) return
        lastFeedbackCheckTime = System.currentTimeMillis()
        val application = RememberApplication.instance
        val onResult = FeedbackActions.FEEDBACK_HANDLER
        // When the application context has no credentials, the handler receives
        // FeedbackRedDotBean(0) directly instead of a request. Otherwise the request's response is
        // delivered to the same handler through BeanCallback.
        if (hasUserCredentials(application)) {
            ShopApi.instance.request("/feedback/unreadFeedback", RequestParams.buildDefaultParams(true), BeanCallback(0, onResult))
        } else {
            onResult.invoke(FeedbackRedDotBean(0))
        }
    }
}
