/*
 * Routes the callbacks of one WebView client to four host kinds chosen by kind: a fragment, an
 * authorization dialog, a payment-style web page holder, and a generic dialog host. Each
 * overridden callback switches on kind and casts host to the matching type, so a host and a kind
 * that do not match fail with a ClassCastException at the first callback. For the authorization
 * dialog, onPageStarted posts a timeout task per URL, and onPageFinished and later page starts
 * cancel it through the shared pendingTasks map and handler. For the web page holder, every
 * callback except shouldInterceptRequest locks the shared WebPageState before it reads or changes
 * it.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import archive.ArchiveResolver
import app.archive.BundleFactory
import app.archive.PreviewImageLoader
import archive.TimeoutTask
import bizreporter.EventLogger
import bizreporter.LogSink
import com.telbevo.remember.ui.fragment.WebFragment
import h5paybridge.Defaults
import token.ConfigManager
import h5paybridge.WebPageHolder
import h5paybridge.WebPageState
import app.image2.ErrorLogger
import app.image2.PayUrlHelper
import app.image2.TagSelectListener
import app.toast.ToastMessenger as Toaster
import app.ui.handlers.OpenSdkLog
import stringutils.Interpolators
import token.AuthDialogHolder
import app.util2.getLocalizedString
import webdialog.WebDialogHost
import java.io.File
import java.io.FileInputStream
import java.security.SecureRandom
import java.util.HashMap

/**
 * Shared WebViewClient; [kind] selects the host type:
 * 0 = WebFragment, 1 = AuthDialogHolder, 2 = WebPageHolder, 3 and others = WebDialogHost.
 */
class WebPageClient(val host: Any, val kind: Int) : WebViewClient() {

    /**
     * Only kind 0 is handled in this overload. Other kinds fall to the platform default, which
     * forwards to the String overload below, so their URL routing happens there.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        when (kind) {
            0 -> {
                val url = request.url.toString()
                // When this check on the URL passes, the WebView loads the page itself. Otherwise
                // the URL goes to an external activity.
                if (com.bumptech.glide.liiilil.I1iii(url)) {
                    return super.shouldOverrideUrlLoading(view, request)
                }
                val intent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = Uri.parse(url)
                }
                // Both a missing context and a missing activity end loading in the WebView. The
                // first starts nothing; the second shows a localized toast. The return is true in
                // both cases.
                try {
                    (host as WebFragment).context?.startActivity(intent)
                } catch (e: Exception) {
                    Toaster.getInstance().showText(getLocalizedString(2131820647))
                }
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Returning true keeps the WebView from loading the URL. Returning false, or the platform
     * default, lets it load. Kind 0 is not matched here and uses the default.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (kind) {
            1 -> {
                OpenSdkLog.logDebug("openSDK_LOG.AuthDialog", "-->Redirect URL: $url")
                val authDialog = host as AuthDialogHolder
                // The browser scheme moves authorization to an external browser. A random token
                // key and a request serial are added to the dialog URL, and the result of the
                // launch decides whether one of the fallbacks below runs.
                if (url.startsWith("auth://browser")) {
                    val jsonObject = BundleFactory.parseJson(url)
                    // ConfigManager.instance is created lazily with an empty pending map. Later
                    // requests reuse the same instance and map.
                    if (ConfigManager.instance == null) {
                        val manager = ConfigManager(7)
                        manager.pending = HashMap<String, Any>()
                        ConfigManager.instance = manager
                    }
                    val configManager = ConfigManager.instance
                    // random token key of 4..23 alphanumeric characters
                    val random = SecureRandom()
                    // nextDouble() is in [0, 1), so the raw value lies in [3, 23) and ceil gives 3
                    // to 23 characters. For example, 0.41 gives 8.2 + 3 = 11.2, which rounds up to
                    // 12. Exactly 3 happens only when nextDouble() returns 0.
                    val tokenLength = Math.ceil(random.nextDouble() * 20.0 + 3.0).toInt()
                    val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
                    val charCount = chars.size
                    val buffer = StringBuffer()
                    for (i in 0 until tokenLength) {
                        // The index is the product of a value below 1 and 62, truncated, so it is
                        // always between 0 and 61 and stays inside the alphabet.
                        buffer.append(chars[(random.nextDouble() * charCount).toInt()])
                    }
                    val tokenKey = buffer.toString()
                    val callback = com.xiaomi.push.service.llI1IIll_2()
                    // The shared counter is incremented before use, so each browser launch
                    // registers its callback under a new string key such as "5".
                    val requestId = ConfigManager.requestCounter + 1
                    ConfigManager.requestCounter = requestId
                    // A failed cast of pending is only printed. The flow continues without the
                    // callback registered.
                    try {
                        (configManager.pending as HashMap<String, Any>)["" + requestId] = callback
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    val serial = Interpolators.buildSerial(requestId, "")
                    // The dialog URL must contain '?'. The path before it is kept, and the query
                    // is rebuilt from a bundle with token_key, serial and browser=1 added.
                    val base = authDialog.url.substring(0, authDialog.url.indexOf("?"))
                    val bundle = BundleFactory.createBundle(authDialog.url)
                    bundle.putString("token_key", tokenKey)
                    bundle.putString("serial", serial)
                    bundle.putString("browser", "1")
                    authDialog.url = "$base?${BundleFactory.buildQuery(bundle)}"
                    // The URL must be rewritten before this launch so that the browser receives
                    // the token key and serial. The result is stored in canLoad.
                    authDialog.canLoad = BundleFactory.tryLaunch(authDialog.hostContext, authDialog.url)
                    if (!authDialog.canLoad) {
                        // The fallbacks are tried in this order: a JavaScript fail callback, then
                        // reloading in the WebView with an error marker, then a redirect URL, each
                        // taken from the parsed JSON. If none is present, nothing is loaded.
                        if (jsonObject.optString("fail_cb", null) != null) {
                            val failCb = jsonObject.optString("fail_cb")
                            // The URL becomes "javascript:" + the callback name +
                            // "();void(<millis>);". For callback "onFail" it calls onFail(), and
                            // the current time makes each such URL differ.
                            authDialog.webView?.loadUrl(
                                Interpolators.startBuilder("javascript:", failCb, "();void(")
                                    .append(System.currentTimeMillis()).append(");").toString()
                            )
                        } else if (jsonObject.optInt("fall_to_wv") == 1) {
                            // A separator is added first, '&' if a query already exists and '?'
                            // otherwise. Then browser_error=1 is appended through
                            // Interpolators.appendParam and the page is reloaded in the WebView.
                            authDialog.url = authDialog.url + if (authDialog.url.indexOf("?") > -1) "&" else "?"
                            authDialog.url = Interpolators.appendParam(StringBuilder(), authDialog.url, "browser_error=1")
                            authDialog.webView?.loadUrl(authDialog.url)
                        } else {
                            jsonObject.optString("redir", null)?.let { redirectUrl ->
                                authDialog.webView?.loadUrl(redirectUrl)
                            }
                        }
                    }
                } else if (url.startsWith("auth://tauth.qq.com/")) {
                    // The completion URL is parsed into JSON for the listener, and the dialog then
                    // closes. The cancel and close schemes below also close it, but only cancel
                    // notifies the listener.
                    authDialog.listener.onComplete(BundleFactory.parseJson(url))
                    authDialog.dismiss()
                } else if (url.startsWith("auth://cancel")) {
                    authDialog.listener.onCancel()
                    authDialog.dismiss()
                } else if (url.startsWith("auth://close")) {
                    authDialog.dismiss()
                } else if (url.startsWith("download://") || url.endsWith(".apk")) {
                    try {
                        val downloadUri = if (url.startsWith("download://"))
                            Uri.parse(Uri.decode(url.substring(11)))
                        else
                            Uri.parse(Uri.decode(url))
                        val downloadIntent = Intent("android.intent.action.VIEW", downloadUri)
                        // The flag is needed because the dialog's host context might not be an
                        // Activity.
                        downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        authDialog.hostContext.startActivity(downloadIntent)
                    } catch (e: Exception) {
                        OpenSdkLog.logErrorWithThrowable("openSDK_LOG.AuthDialog", "-->start download activity exception, e: ", e)
                    }
                } else if (url.startsWith("auth://progress")) {
                    try {
                        val progressSegments = Uri.parse(url).getPathSegments()
                        if (!progressSegments.isEmpty()) {
                            val progressState = Integer.valueOf(progressSegments.get(0))
                            if (progressState == 0) {
                                authDialog.progressView.setVisibility(View.GONE)
                                authDialog.webView?.setVisibility(View.VISIBLE)
                            } else if (progressState == 1) {
                                authDialog.progressView.setVisibility(View.VISIBLE)
                            }
                        }
                    } catch (e: Exception) {
                    }
                } else if (url.startsWith("auth://onLoginSubmit")) {
                    try {
                        val loginSegments = Uri.parse(url).getPathSegments()
                        if (!loginSegments.isEmpty()) {
                            authDialog.token = loginSegments.get(0)
                        }
                    } catch (e: Exception) {
                    }
                } else if (!authDialog.urlHelper.handleUrl(authDialog.webView, url)) {
                    OpenSdkLog.logWarn("openSDK_LOG.AuthDialog", "-->Redirect URL: return false")
                    return false
                }
                return true
            }
            2 -> {
                val webHolder = host as WebPageHolder
                val webState = webHolder.state as WebPageState
                // Routing runs under the state's lock so that it does not interleave with the page
                // callbacks below, which use the same lock. An empty URL skips the block and uses
                // the platform default.
                synchronized(webState) {
                    if (!TextUtils.isEmpty(url)) {
                        val activity = webState.activity
                        // Without an activity the URL is consumed and nothing is opened.
                        if (activity == null) return true

                        val isHandled = PayUrlHelper.handleUrl(activity, webState.logContext, url)
                        if (isHandled) return true

                        if (url.startsWith("alipayjsbridge://")) {
                            // The bridge prefix is 17 characters long. Only the part after it is
                            // passed to the state's bridge handler.
                            val bridgeQuery = url.substring(17)
                            webState.handleBridgeUrl(bridgeQuery)
                        } else if (TextUtils.equals(url, "sdklite://h5quit")) {
                            webState.quit(false)
                        } else if (url.startsWith("http://") || url.startsWith("https://")) {
                            // Plain web URLs are handed to the bridge listener instead of loading
                            // here, because the method returns true after the branch.
                            webState.bridgeListener.onBridgeUrl(url)
                        } else {
                            try {
                                val externalIntent = Intent().apply {
                                    action = "android.intent.action.VIEW"
                                    data = Uri.parse(url)
                                }
                                activity.startActivity(externalIntent)
                            } catch (e: Throwable) {
                                val logContext = webState.logContext
                                if (logContext != null) {
                                    logContext.sink.report("biz", e.javaClass.simpleName, LogSink.format(e))
                                }
                            }
                        }
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
            3 -> {
                OpenSdkLog.logDebug("openSDK_LOG.TDialog", "Redirect URL: $url")
                val resolver = ArchiveResolver.instance()
                val tDialog = host as WebDialogHost
                // The completion prefix is resolved through ArchiveResolver with the dialog's
                // context, so the prefix compared may differ from the literal string.
                if (url.startsWith(resolver.resolveUrl(tDialog.contextRef.get() as Context?, "auth://tauth.qq.com/"))) {
                    tDialog.listener.onComplete(BundleFactory.parseJson(url))
                    if (tDialog.isShowing) tDialog.dismiss()
                } else if (url.startsWith("auth://cancel")) {
                    tDialog.listener.onCancel()
                    if (tDialog.isShowing) tDialog.dismiss()
                } else if (url.startsWith("auth://close")) {
                    if (tDialog.isShowing) tDialog.dismiss()
                } else if (url.startsWith("download://") || url.endsWith(".apk")) {
                    try {
                        val tDownloadUri = if (url.startsWith("download://"))
                            Uri.parse(Uri.decode(url.substring(11)))
                        else
                            Uri.parse(Uri.decode(url))
                        val tDownloadIntent = Intent("android.intent.action.VIEW", tDownloadUri)
                        tDownloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (tDialog.contextRef != null && tDialog.contextRef.get() != null) {
                            (tDialog.contextRef.get() as Context).startActivity(tDownloadIntent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Progress URLs are consumed. Any URL not matched above returns false and
                    // loads in the WebView.
                    return url.startsWith("auth://progress")
                }
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    private fun onPageIcon(view: WebView, url: String, icon: android.graphics.Bitmap) {
    }

    private fun onPageUrl(view: WebView, url: String) {
    }

    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            0 -> {
            }
            1 -> {
                super.onPageFinished(view, url)
                OpenSdkLog.logDebug("openSDK_LOG.AuthDialog", "-->onPageFinished, url: $url")
                val authDialog = host as AuthDialogHolder
                authDialog.progressView.setVisibility(View.GONE)
                authDialog.webView?.setVisibility(View.VISIBLE)
                if (!TextUtils.isEmpty(url)) {
                    // The timeout task registered for this URL in onPageStarted is removed from
                    // the map and cancelled. If there is none, null is passed.
                    authDialog.handler.removeCallbacks(authDialog.pendingTasks.remove(url) as Runnable?)
                }
            }
            2 -> {
                val webHolder = host as WebPageHolder
                val webState = webHolder.state as WebPageState
                synchronized(webState) {
                    val currentTime = SystemClock.elapsedRealtime()
                    // Load completion is reported as "elapsed-realtime|trimmed URL", the same
                    // format as the "h5ld" start event.
                    EventLogger.report(webState.logContext, "biz", "h5ldd", "$currentTime|${PayUrlHelper.trimUrl(url)}")
                    webState.markLoaded()
                    webHolder.refreshButton.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                super.onPageFinished(view, url)
                (host as WebDialogHost).loadingView?.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: android.graphics.Bitmap?) {
        when (kind) {
            0 -> {
            }
            1 -> {
                OpenSdkLog.logDebug("openSDK_LOG.AuthDialog", "-->onPageStarted, url: $url")
                super.onPageStarted(view, url, favicon)
                val authDialog = host as AuthDialogHolder
                authDialog.progressView.setVisibility(View.VISIBLE)
                // The start time is read by onReceivedError to decide whether a retry is still
                // allowed.
                authDialog.startTime = SystemClock.elapsedRealtime()
                if (!TextUtils.isEmpty(authDialog.currentUrl)) {
                    // The previous page's timeout task is cancelled before the new URL replaces
                    // currentUrl. At most one task is posted for the latest started page.
                    authDialog.handler.removeCallbacks(authDialog.pendingTasks.remove(authDialog.currentUrl) as Runnable?)
                }
                authDialog.currentUrl = url
                val task = TimeoutTask(12, authDialog, url)
                authDialog.pendingTasks.put(url, task)
                // If onPageFinished does not cancel it within 120000 ms, which is 2 minutes, the
                // TimeoutTask for this URL runs.
                authDialog.handler.postDelayed(task, 120000L)
            }
            2 -> {
                val webHolder = host as WebPageHolder
                val webState = webHolder.state as WebPageState
                synchronized(webState) {
                    val currentTime = SystemClock.elapsedRealtime()
                    EventLogger.report(webState.logContext, "biz", "h5ld", "$currentTime|${PayUrlHelper.trimUrl(url)}")
                    // Empty URLs and .apk URLs do not mark the state as loaded.
                    if (!TextUtils.isEmpty(url) && !url.endsWith(".apk")) {
                        webState.markLoaded()
                    }
                }
                super.onPageFinished(view, url)
            }
            else -> {
                OpenSdkLog.logDebug("openSDK_LOG.TDialog", "Webview loading URL: $url")
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        when (kind) {
            1 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                OpenSdkLog.logWarn("openSDK_LOG.AuthDialog", "-->onReceivedError, errorCode: $errorCode | description: $description")
                val authDialog = host as AuthDialogHolder
                // An offline device is reported with code 9001 and the dialog closes at once, with
                // no retry.
                if (!BundleFactory.isNetworkOn(authDialog.hostContext)) {
                    authDialog.listener.onError(TagSelectListener(9001, "当前网络不可用，请稍后重试！", failingUrl))
                    authDialog.dismiss()
                } else if (authDialog.currentUrl.startsWith("https://imgcache.qq.com/ptlogin/static/qzsjump.html?")) {
                    authDialog.listener.onError(TagSelectListener(errorCode, description, failingUrl))
                    authDialog.dismiss()
                } else {
                    val elapsedTime = SystemClock.elapsedRealtime() - authDialog.startTime
                    // retryCount is not reset here, so at most one reload of the dialog URL is
                    // made, after 500 ms. It happens only while the time since onPageStarted is
                    // below retryTimeout.
                    if (authDialog.retryCount < 1 && elapsedTime < authDialog.retryTimeout) {
                        authDialog.retryCount = authDialog.retryCount + 1
                        authDialog.handler.postDelayed(Runnable { authDialog.webView?.loadUrl(authDialog.url) }, 500L)
                    } else {
                        authDialog.webView?.let { webView ->
                            val fallbackUrl = "https://imgcache.qq.com/ptlogin/static/qzsjump.html?" + authDialog.url.substring(authDialog.url.indexOf("?") + 1)
                            OpenSdkLog.logWarn("openSDK_LOG.AuthDialog", "-->generateDownloadUrl, url: https://imgcache.qq.com/ptlogin/static/qzsjump.html?")
                            webView.loadUrl(fallbackUrl)
                        }
                    }
                }
            }
            2 -> {
                val webHolder = host as WebPageHolder
                val webState = webHolder.state as WebPageState
                synchronized(webState) {
                    // The error flag and the visible refresh button are set under the state's
                    // lock, as in the page callbacks.
                    webState.loadError = true
                    EventLogger.reportError(webState.logContext, "net", "webError", "onReceivedError:$errorCode|$failingUrl")
                    webHolder.refreshButton.setVisibility(View.VISIBLE)
                }
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
            3 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val tDialog = host as WebDialogHost
                tDialog.listener.onError(TagSelectListener(errorCode, description, failingUrl))
                if (tDialog.contextRef != null && tDialog.contextRef.get() != null) {
                    // The toast is shown only while the weakly held context is still alive. The
                    // dialog is dismissed either way.
                    Toast.makeText(tDialog.contextRef.get() as Context?, "网络连接异常或系统错误", Toast.LENGTH_SHORT).show()
                }
                tDialog.dismiss()
            }
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when (kind) {
            1 -> {
                try {
                    OpenSdkLog.logError("openSDK_LOG.AuthDialog", "-->onReceivedSslError ${error.primaryError}请求不合法，请检查手机安全设置，如系统时间、代理等")
                } catch (e: Throwable) {
                    OpenSdkLog.logError("openSDK_LOG.AuthDialog", "-->onReceivedSslError 请求不合法，请检查手机安全设置，如系统时间、代理等")
                }
                // For the authorization dialog every certificate error cancels the request, so the
                // page never loads.
                handler.cancel()
            }
            2 -> {
                val webHolder = host as WebPageHolder
                val webState = webHolder.state as WebPageState
                synchronized(webState) {
                    val activity = webState.activity
                    if (activity != null) {
                        EventLogger.reportError(webState.logContext, "net", "SSLError", "2-$error")
                        // The SslErrorHandler is passed to PreviewImageLoader, which runs on the
                        // UI thread. The proceed or cancel decision is left to that runnable.
                        // Without an activity, nothing is reported or posted.
                        activity.runOnUiThread(PreviewImageLoader(webState, activity, handler, 5, false))
                    }
                }
            }
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        when (kind) {
            2 -> {
                val webHolder = host as WebPageHolder
                val webState = webHolder.state as WebPageState
                val defaultsState = Defaults.defaultState
                var assetPath = ""
                if (defaultsState.isEnabled) {
                    var cleanUrl = url
                    if (defaultsState.isEnabled) {
                        if (!TextUtils.isEmpty(cleanUrl)) {
                            val queryIndex = cleanUrl.indexOf('?')
                            if (queryIndex != -1) {
                                cleanUrl = cleanUrl.substring(0, queryIndex)
                            }
                        }
                        // A mapped name, such as "app.js", is resolved against baseDir as baseDir
                        // + "/app.js". An unmapped URL leaves assetPath empty and the request goes
                        // to the network.
                        if (!TextUtils.isEmpty(defaultsState.fileMap.get(cleanUrl) as String?)) {
                            assetPath = defaultsState.baseDir + "/" + defaultsState.fileMap.get(cleanUrl) as String?
                        }
                    }
                }

                if (!TextUtils.isEmpty(assetPath)) {
                    val file = File(assetPath)
                    if (file.exists()) {
                        try {
                            val inputStream = FileInputStream(file)
                            // The text after the last '.' selects the MIME type. "app.js" gives
                            // "js". A path without a dot passes the whole path, which likely
                            // yields a null MIME type.
                            val extension = assetPath.substring(assetPath.lastIndexOf(".") + 1)
                            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                            val responseHeaders = HashMap<String, String>()
                            // The wildcard CORS header lets pages from any origin read the locally
                            // served file.
                            responseHeaders["Access-Control-Allow-Origin"] = "*"
                            // The open stream is handed to the response, and the WebView reads it
                            // from there.
                            val response = WebResourceResponse(mimeType, "UTF-8", inputStream)
                            response.setResponseHeaders(responseHeaders)
                            return response
                        } catch (e: Throwable) {
                            // If the local file cannot be opened or the response cannot be built,
                            // the error is logged and null lets the WebView fetch the URL
                            // normally.
                            ErrorLogger.logError(e)
                        }
                    }
                }
                // Null, the same result as the platform default, means no interception. Only kind
                // 2 can serve local files.
                return null
            }
        }
        return super.shouldInterceptRequest(view, url)
    }
}
