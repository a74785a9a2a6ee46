// Stand-in for the Tencent (QQ) open SDK's token (QQToken), which is not available here.
package qq;

public final class QqToken {
    public final String appId;

    public QqToken(String appId) {
        this.appId = appId;
    }
}
