// Stand-in for the Tencent (QQ) open SDK's login agent, which is not available here: QQ sign-in
// cannot run, so a login ends at once as cancelled and the caller goes on.
package auth;

import android.app.Activity;

import login.LoginCallback;

public final class AuthAgent {
    public void login(Activity activity, LoginCallback listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
