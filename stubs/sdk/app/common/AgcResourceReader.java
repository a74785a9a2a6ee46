// Stand-in for the Huawei AGConnect SDK resource reader, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.common;

import android.content.Context;

public final class AgcResourceReader {
    public static String read(Context context, String name, String prefix, String key) {
        return null;
    }
}
