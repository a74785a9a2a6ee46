// Stand-in for the Tencent (QQ) open SDK's auth holder (QQAuth), which is not available here.
package qq;

import auth.AuthAgent;

public final class QqAuth {
    public final QqToken token;
    public final AuthAgent authAgent = new AuthAgent();

    public QqAuth(String appId) {
        this.token = new QqToken(appId);
    }
}
