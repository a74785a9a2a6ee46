// Stand-in for the Xiaomi push SDK's device ids (not served here): no device id is read, so none is known.
package app.diag;

import android.content.Context;

public final class AppConstants {
    public static String getBaseDeviceId(Context context) {
        return null;
    }

    public static String getDeviceId(Context context) {
        return null;
    }

    public static String getAlternateDeviceId(Context context) {
        return null;
    }
}
