// Stand-in for the Alipay SDK's URL helpers, which are not available here: no URL is taken over
// (so nothing reports a payment) and URLs are logged without their query.
package app.image2;

import android.app.Activity;

public final class PayUrlHelper {
    private PayUrlHelper() {
    }

    public static boolean handleUrl(Activity activity, Object logContext, String url) {
        return false;
    }

    public static String trimUrl(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        return query == -1 ? url : url.substring(0, query);
    }

    public static void logActivityEvent(Object logContext, Activity activity, String name) {
    }
}
