package lifecycle

import com.bytedance.sdk.openadsdk.TTCustomController

/** Privacy controller handed to the ad SDK; keeps the SDK's defaults. */
class CustomAdController : TTCustomController()
