// Stand-in for the Tencent (QQ) open SDK's login dialog (AuthDialog), which is not available here:
// only the members WebPageClient reads and writes. Nothing in the app creates one.
package token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;

import webdialog.UiListener;

public class AuthDialogHolder {
    public Context hostContext;
    public String url;
    public String currentUrl;
    public String token;
    public boolean canLoad;
    public WebView webView;
    public View progressView;
    public UiListener listener;
    public final DialogHandler handler = new DialogHandler();
    public final HashMap<String, Runnable> pendingTasks = new HashMap<>();
    public long startTime;
    public int retryCount;
    public long retryTimeout;
    public final UrlHelper urlHelper = new UrlHelper();

    public void dismiss() {
    }

    /** The dialog's main-thread handler; removing a task that is not there (null) does nothing. */
    public static class DialogHandler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public boolean postDelayed(Runnable task, long delayMillis) {
            return handler.postDelayed(task, delayMillis);
        }

        public void removeCallbacks(Runnable task) {
            if (task != null) {
                handler.removeCallbacks(task);
            }
        }
    }

    /** Stand-in for the SDK's handler of the dialog's other URLs: it handles none. */
    public static class UrlHelper {
        public boolean handleUrl(WebView webView, String url) {
            return false;
        }
    }
}
