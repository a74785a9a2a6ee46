/*
 * Provides one WebChromeClient whose behaviour depends on kind and on the type of owner. Kind 0
 * expects a WebFragment, kind 1 a WebPageHolder whose host is a WebPageState, and kind 2 a
 * WebDialogHost. Owner is cast inside each callback, so a mismatched pair throws
 * ClassCastException the first time such a callback fires. Kind 0 sends new windows, titles and
 * file choosing to the fragment, while kind 1 drives a progress bar and the title bar and finishes
 * the activity on a result prompt. Kind 2 logs console messages and passes them to the dialog's
 * bridge, and most callbacks a kind does not handle fall back to the WebChromeClient defaults.
 */
package app.ui.handlers

import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.WebFragment
import app.ui.handlers.OpenSdkLog
import webdialog.WebDialogHost
import webpage.WebPageHolder
import webpage.WebPageState

class WebChromeHandler(
    val owner: Any,
    val kind: Int,
) : WebChromeClient() {

    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        when (kind) {
            2 -> {
                // A null message is reported as not handled.
                if (message == null) {
                    return false
                }
                OpenSdkLog.i(
                    "openSDK_LOG.JsDialog",
                    "WebChromeClient onConsoleMessage" + message.message() + " -- From  111 line " + message.lineNumber() + " of " + message.sourceId(),
                )
                val msg = message.message()
                val webDialog = owner as WebDialogHost
                OpenSdkLog.d("openSDK_LOG.TDialog", "--onConsoleMessage--")
                try {
                    webDialog.bridge.handleConsoleMessage(webDialog.webView, msg)
                } catch (e: Exception) {
                    // errors from the bridge are ignored
                }
                // True is returned whether or not the bridge threw, so the WebView treats every
                // non-null message as consumed.
                return true
            }

            else -> {
                return super.onConsoleMessage(message)
            }
        }
    }

    /**
     * For kind 2, this overload only logs and never reaches the bridge.
     */
    override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
        when (kind) {
            2 -> {
                OpenSdkLog.i(
                    "openSDK_LOG.JsDialog",
                    "WebChromeClient onConsoleMessage" + message + " -- From 222 line " + lineNumber + " of " + sourceID,
                )
                return
            }

            else -> {
                super.onConsoleMessage(message, lineNumber, sourceID)
                return
            }
        }
    }

    private fun ignore(webView: WebView, i: Int) {}

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        when (kind) {
            0 -> {
                // The new window is a separate WebView that hands its URL to the fragment's own
                // WebView, so window content loads into that view. With a null resultMsg nothing
                // is sent.
                val target = (owner as WebFragment).binding.image
                // If resultMsg is null or its obj is not a WebViewTransport, the default
                // implementation supplies the result.
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                    ?: return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                val popup = WebView(target.context)
                popup.webViewClient = object : WebViewClient() {
                    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
                    override fun shouldOverrideUrlLoading(v: WebView?, url: String?): Boolean {
                        if (url != null) {
                            target.loadUrl(url)
                        }
                        // Returning true keeps the popup WebView from loading any URL itself,
                        // including a null one.
                        return true
                    }
                }
                // The popup must be placed in the transport before the message is sent, because
                // the WebView takes the new window from the transport when it handles the message.
                transport.webView = popup
                resultMsg.sendToTarget()
                return true
            }

            else -> {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }
        }
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        when (kind) {
            1 -> {
                val state = (owner as WebPageHolder).host as WebPageState
                // Locking on the WebPageState serializes this check with onReceivedTitle, which
                // locks the same object.
                synchronized(state) {
                    // Only a prompt that starts with "<head>" and contains "sdk_result_code:"
                    // finishes the page's activity. A null message throws here.
                    if (message!!.startsWith("<head>") && message.contains("sdk_result_code:")) {
                        val task = Runnable { state.activity.finish() }
                        // runOnUiThread runs the task at once if called on the UI thread;
                        // otherwise it posts the task there.
                        state.activity.runOnUiThread(task)
                    }
                    // The prompt is cancelled for every message, so the page's prompt() call
                    // returns null whether or not the activity finishes.
                    result!!.cancel()
                }
                return true
            }

            else -> {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (kind) {
            0 -> {
                // no progress display for this kind
            }

            1 -> {
                val holder = owner as WebPageHolder
                // With showProgress off, the bar is set to GONE and frees its layout space; above
                // 90 it is only INVISIBLE and keeps that space.
                if (holder.settings.showProgress) {
                    // For example, progress 95 hides the bar, and a later value of 40 makes it
                    // visible again and shows 40.
                    if (newProgress > 90) {
                        holder.progressBar.visibility = View.INVISIBLE
                        return
                    }
                    if (holder.progressBar.visibility == View.INVISIBLE) {
                        holder.progressBar.visibility = View.VISIBLE
                    }
                    holder.progressBar.progress = newProgress
                    return
                }
                holder.progressBar.visibility = View.GONE
            }

            else -> {
                super.onProgressChanged(view, newProgress)
                return
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        when (kind) {
            0 -> {
                super.onReceivedTitle(view, title)
                (owner as WebFragment).binding.titleText.text = title
                return
            }

            1 -> {
                val holder = owner as WebPageHolder
                val state = holder.host as WebPageState
                synchronized(state) {
                    // URL-like titles are skipped. A title that starts with http, or one that the
                    // current URL ends with, such as page.html for a URL ending in /page.html,
                    // leaves the title bar unchanged. A null title or URL throws.
                    if (!title!!.startsWith("http") && !holder.getUrl()!!.endsWith(title)) {
                        state.titleBar.title.text = title
                    }
                }
                return
            }

            else -> {
                super.onReceivedTitle(view, title)
                return
            }
        }
    }

    override fun onShowFileChooser(webView: WebView?, valueCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        when (kind) {
            0 -> {
                val activity: BaseActivity<*>? = (owner as WebFragment).baseActivity
                if (activity != null) {
                    val permission = if (Build.VERSION.SDK_INT >= 33) {
                        "android.permission.READ_MEDIA_IMAGES"
                    } else {
                        "android.permission.READ_EXTERNAL_STORAGE"
                    }
                    // The storage permission depends on the SDK level, and the camera permission
                    // is always requested with it. FileChooserCallback receives the result
                    // together with valueCallback.
                    activity.requestPermissions(
                        FileChooserCallback(activity, valueCallback),
                        permission,
                        "android.permission.CAMERA",
                    )
                }
                // True tells the WebView that the chooser is being handled, so valueCallback has
                // to be answered elsewhere.
                return true
            }

            else -> {
                return super.onShowFileChooser(webView, valueCallback, fileChooserParams)
            }
        }
    }
}
