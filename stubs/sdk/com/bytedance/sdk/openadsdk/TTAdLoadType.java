// Stand-in for ByteDance Pangle/CSJ ads SDK (not available here): the load type of an ad request.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
