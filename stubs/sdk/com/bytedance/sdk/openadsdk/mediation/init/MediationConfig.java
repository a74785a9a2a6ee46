// Stand-in for ByteDance Pangle/CSJ ads SDK (not available here): the mediation settings, with only
// the builder calls the app makes.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {
    private MediationConfig() {
    }

    public static class Builder {
        public Builder setWxInstalled(boolean installed) {
            return this;
        }

        public Builder setWxAppId(String appId) {
            return this;
        }

        public Builder setCustomLocalConfig(JSONObject config) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
