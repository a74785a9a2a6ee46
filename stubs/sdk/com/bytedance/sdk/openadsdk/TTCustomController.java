// Stand-in for ByteDance Pangle/CSJ ads SDK (not available here): the privacy controller the app
// may subclass; the stand-in SDK reads nothing from it.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
