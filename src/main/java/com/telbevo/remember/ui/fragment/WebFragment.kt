/*
 * Hosts a WebView that first wipes its cache, history, cookies and web storage, and then opens the
 * URL passed as "init_url". initView sets the padding and the back button handlers, then
 * configures the WebView. That includes a JavaScript bridge named "tkpInterface" and a user agent
 * carrying the app version. onBackPressed first hands the press to an expanded BottomSlideLayout
 * on top of the activity content, and otherwise steps back through the WebView history.
 * backDisabled turns both of these off.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import androidx.viewbinding.ViewBinding
import app.collections.ViewActionHandler
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.WebFragmentBinding
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.app.RememberApplication as AppContext
import app.ui.handlers.LongClickListener
import app.ui.handlers.WebChromeHandler
import app.ui.handlers.WebJsBridge
import app.ui.handlers.WebPageClient
import app.slide2.BottomSlideLayout
import app.util2.ViewUtils2
import app.util2.setDebouncedClickListener

class WebFragment : BaseFragment<WebFragmentBinding>() {

    /**
     * When true, onBackPressed returns false at once, leaving slide views and page history
     * untouched.
     */
    var backDisabled = false

    override fun initView(ctx: Context) {
        // Start from a clean state: no cache, history, cookies or web storage.
        with(binding.image) {
            clearCache(true)
            clearHistory()
            CookieManager.getInstance().run {
                // All cookies are removed with no completion callback, and flush writes the
                // cleared cookie store to storage.
                removeAllCookies(null)
                flush()
            }
            WebStorage.getInstance().deleteAllData()
        }
        binding.root.setPadding(
            binding.root.paddingLeft,
            ImmersionBar.getStatusBarHeight(this@WebFragment),
            binding.root.paddingRight,
            binding.root.paddingBottom,
        )
        binding.btnBack.setDebouncedClickListener(ViewActionHandler(this@WebFragment, 14))
        binding.btnBack.setOnLongClickListener(LongClickListener(this@WebFragment, 1))
        // A missing argument leads to loading an empty URL further down.
        val url = arguments?.getString("init_url")
        val webViewClient = WebPageClient(this@WebFragment, 0)
        val chromeClient = WebChromeHandler(this@WebFragment, 0)
        binding.image.run {
            settings.run {
                val ua = settings.userAgentString
                // Every request from this view carries " TimeKeeperApp/" and the app's version
                // name after the default user agent.
                userAgentString = "$ua TimeKeeperApp/" + ViewUtils2.getAppVersionName(
                    AppContext.instance,
                )
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "UTF-8"
                cacheMode = 2
                builtInZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                blockNetworkImage = false
                mediaPlaybackRequiresUserGesture = false
                setSupportMultipleWindows(false)
            }
            this.webViewClient = webViewClient
            webChromeClient = chromeClient
            // Scripts in loaded pages can call WebJsBridge through the global name "tkpInterface".
            // This relies on javaScriptEnabled being set above.
            addJavascriptInterface(WebJsBridge(this@WebFragment), "tkpInterface")
            // With mixed content never allowed, HTTPS pages cannot load HTTP subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadUrl(url ?: "")
        }
    }

    override fun onBackPressed(): Boolean {
        if (backDisabled) return false
        baseActivity?.let { activity ->
            // An open slide view on top of the content takes the back press first.
            val contentView = activity.findViewById<View>(android.R.id.content)
            val parent = contentView as ViewGroup
            // The topmost child of the content view is checked, and so is that child's first
            // child, because a BottomSlideLayout may sit at either level.
            val lastChild = parent.getChildAt(parent.childCount - 1)
            val innerChild = (lastChild as? ViewGroup)?.getChildAt(0)
            val slideLayout = when {
                lastChild is BottomSlideLayout -> lastChild
                innerChild is BottomSlideLayout -> innerChild
                else -> null
            }
            // An expanded slide layout always consumes the press, returning false. If its own
            // handling declines, the top child is dropped from slideViews.
            if (slideLayout != null && slideLayout.expanded) {
                if (!slideLayout.handleBackPressed()) {
                    activity.slideViews.remove(lastChild)
                }
                return false
            }
            // Otherwise the WebView goes back one page and reports the press as handled. With no
            // history, it returns false.
            if (binding.image.canGoBack()) {
                binding.image.goBack()
                return true
            }
            return false
        }
        // Without an attached activity, only the WebView history is checked.
        if (binding.image.canGoBack()) {
            binding.image.goBack()
            return true
        }
        return false
    }

    override fun inflateBinding(): ViewBinding {
        return WebFragmentBinding.inflate(layoutInflater)
    }
}
