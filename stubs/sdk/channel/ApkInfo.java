// Stand-in for the Tencent (QQ) open SDK's APK helper, which is not available here.
package channel;

import android.content.Context;

public final class ApkInfo {
    public static String getApkPath(Context context) {
        return context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
    }
}
