// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package openlog;

public final class OpenLog {
    public static void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable error) {
        android.util.Log.e(tag, msg, error);
    }
}
