// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package LogUtil;

public final class Logger {
    public static void log(String msg) {
        android.util.Log.i("LogUtil", msg);
    }
}
