// Stand-in for the Alipay SDK's H5 pay page state, which is not available here: only the members
// WebPageClient uses. It never reports a payment.
package h5paybridge;

import android.app.Activity;

import bizreporter.LogContext;

public class WebPageState {
    public Activity activity;
    public LogContext logContext;
    public boolean loadError;
    public boolean loaded;
    public final BridgeListener bridgeListener = new BridgeListener();

    public void handleBridgeUrl(String query) {
    }

    public void quit(boolean withResult) {
        if (activity != null) {
            activity.finish();
        }
    }

    public void markLoaded() {
        loaded = true;
    }

    /** Stand-in for the page's handler of plain http(s) links: it leaves them alone. */
    public static class BridgeListener {
        public void onBridgeUrl(String url) {
        }
    }
}
