/*
 * Gives ViewBinding fragments a shared onCreateView: one lazily inflated binding per instance,
 * initView run only on the first call, registration with the EventBus default, and a FrameLayout
 * wrapper padded by the navigation bar height when the bar is present and padding is enabled.
 */
package com.telbevo.remember.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.ui.fragment.MainFragment
import org.greenrobot.eventbus.EventBus as ServiceContext
import org.greenrobot.eventbus.EventBusException as RegistrationException
import ui.dialog.LoadingDialog
import app.util2.initAutoSize

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    /**
     * Inflated on the first read of binding and kept, so a recreated view reuses the same root.
     */
    private val bindingLazy = lazy { inflateBinding() }
    private lateinit var inflater: LayoutInflater
    private var loadingDialog: LoadingDialog? = null
    /**
     * Keeps initView and the click interceptor to the first onCreateView of this instance.
     */
    private var initialized = false

    open fun isKeepAlive(): Boolean {
        return true
    }

    open fun isPaddingEnabled(): Boolean {
        // Only MainFragment skips the bottom padding unless a subclass overrides this.
        return this !is MainFragment
    }

    /** Subclasses may declare the return type as ViewBinding; binding casts it to T. */
    abstract fun inflateBinding(): ViewBinding

    abstract fun initView(context: Context)

    val baseActivity: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    open fun onBackPressed(): Boolean {
        return false
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.inflater = inflater
        activity?.let {
            initAutoSize(it)
        }

        val context = this.context ?: return null

        if (!initialized) {
            initialized = true
            initView(context)
            // 拦截点击，避免穿透到下层视图
            binding.root.setOnClickListener { }
        }

        // The isRegistered check prevents a second registration when the view is recreated; an
        // EventBusException from register, such as for a class without @Subscribe methods, is
        // swallowed.
        if (!ServiceContext.getDefault().isRegistered(this)) {
            try {
                ServiceContext.getDefault().register(this)
            } catch (e: RegistrationException) {
                // ignore
            }
        }

        // Zero when there is no activity, so no wrapper is made.
        val navigationBarHeight = activity?.let { ImmersionBar.getNavigationBarHeight(it) } ?: 0

        if (navigationBarHeight > 0 && isPaddingEnabled()) {
            val paddingView = FrameLayout(binding.root.context)
            paddingView.tag = "mark_window"
            paddingView.setPadding(
                paddingView.paddingLeft,
                paddingView.paddingTop,
                paddingView.paddingRight,
                activity?.let { ImmersionBar.getNavigationBarHeight(it) } ?: 0
            )
            paddingView.setBackgroundColor(backgroundColor)
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            // The root is first removed from any earlier wrapper, since addView throws for a view
            // that still has a parent.
            paddingView.addView(binding.root)
            return paddingView
        }

        return binding.root
    }

    /**
     * -0x1 is opaque white as an ARGB int.
     */
    open val backgroundColor: Int
        get() = -0x1

    override fun onDestroyView() {
        // Unregisters only when isKeepAlive returns true.
        if (isKeepAlive() && ServiceContext.getDefault().isRegistered(this)) {
            ServiceContext.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = bindingLazy.value as T

    /**
     * Built once from the first non-null context and reused afterwards; a null context before that
     * returns null.
     */
    fun getLoadingDialog(context: Context?): LoadingDialog? {
        if (loadingDialog == null && context != null) {
            loadingDialog = LoadingDialog(context)
        }
        return loadingDialog
    }
}
