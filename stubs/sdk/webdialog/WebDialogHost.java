// Stand-in for the Tencent (QQ) open SDK's web dialog (TDialog), which is not available here: only
// the members WebPageClient and WebChromeHandler read. Nothing in the app creates one.
package webdialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebDialogHost {
    public WeakReference<Context> contextRef;
    public UiListener listener;
    public WebView webView;
    public View loadingView;
    public final Bridge bridge = new Bridge();
    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        showing = false;
    }

    /** Stand-in for the SDK's JavaScript bridge (JsBridge). */
    public static class Bridge {
        public void handleConsoleMessage(WebView webView, String message) {
        }
    }
}
