// Stand-in for the Tencent (QQ) open SDK's per-app configuration, which is not available here.
package sdk;

import android.content.Context;

public final class SdkConfig {
    public final String appId;

    private SdkConfig(String appId) {
        this.appId = appId;
    }

    public static SdkConfig create(Context context, String appId) {
        return new SdkConfig(appId);
    }
}
