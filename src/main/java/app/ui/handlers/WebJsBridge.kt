/*
 * Exposes one JavaScript-callable method to a WebFragment's page. The case-insensitive command
 * "contact-service" shows the contact dialog, posted to the UI thread because bridge calls arrive
 * on another thread.
 */
package app.ui.handlers

import android.webkit.JavascriptInterface
import app.util2.buildContactDialog
import com.telbevo.remember.ui.fragment.WebFragment
import java.util.Locale

class WebJsBridge(
    private val fragment: WebFragment
) {
    @JavascriptInterface
    fun invokeInterface(str: String) {
        when (str.lowercase(Locale.ROOT)) {
            "contact-service" -> fragment.activity?.runOnUiThread {
                fragment.context?.let { buildContactDialog(it).show() }
            }
        }
    }
}
