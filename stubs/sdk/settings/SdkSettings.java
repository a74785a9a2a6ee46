// Stand-in for the Tencent (QQ) open SDK's settings store, which is not available here.
package settings;

import sdk.SdkConfig;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public SdkConfig config;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public void refresh() {
    }
}
