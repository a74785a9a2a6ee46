// Stand-in for the Tencent (QQ) open SDK's entry object (Tencent), which is not available here.
// It holds the auth for the app id and lets the login code run; no QQ sign-in takes place.
package qq;

import android.app.Activity;
import android.content.Context;

import android.util.Log;

public final class QqLoginClient {
    public static QqLoginClient instance;

    public final QqAuth auth;

    public QqLoginClient(Activity activity) {
        this.auth = new QqAuth("YOUR_QQ_APP_ID");
    }

    public static boolean isContextValid(Context context) {
        return context != null;
    }

    public static void reportApiCall(String api, String... params) {
        Log.i("openSDK_LOG.Tencent", "api call: " + api);
    }
}
