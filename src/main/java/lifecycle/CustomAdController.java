package lifecycle;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * The app's privacy controller for the ads SDK; it keeps the SDK's defaults.
 */
public final class CustomAdController extends TTCustomController {
}
