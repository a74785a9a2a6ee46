// Stand-in for the Tencent (QQ) open SDK's result dispatcher, which is not available here: a login
// result carrying "key_response" JSON is delivered as success, anything else as cancelled.
package connect;

import android.content.Intent;

import login.LoginCallback;

import org.json.JSONObject;

public final class UiListenerManager {
    private static final UiListenerManager INSTANCE = new UiListenerManager();

    public static UiListenerManager getInstance() {
        return INSTANCE;
    }

    public static void handleDataToListener(Intent data, LoginCallback listener) {
        if (listener == null) {
            return;
        }
        String response = data == null ? null : data.getStringExtra("key_response");
        if (response == null) {
            listener.onCancel();
            return;
        }
        try {
            listener.onSuccess(new JSONObject(response));
        } catch (Exception e) {
            listener.onCancel();
        }
    }
}
