// Stand-in for the Huawei AGConnect SDK resource reader (not served here): only the members the merged SDK branches call; does no work.
package app.common;

import android.content.Context;

public final class AgcResourceReader {
    public static String read(Context context, String name, String prefix, String key) {
        return null;
    }
}
