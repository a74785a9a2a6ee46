// Stand-in for the Tencent (QQ) open SDK's global context holder, which is not available here.
package sdk;

import android.content.Context;

public final class SdkContext {
    public static Context appContext;
}
