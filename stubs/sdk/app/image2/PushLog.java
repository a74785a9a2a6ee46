// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package app.image2;

import android.util.Log;

public final class PushLog {
    public static void error(String msg) {
        Log.e("PushLog", msg);
    }

    public static void debug(String msg) {
        Log.d("PushLog", msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
