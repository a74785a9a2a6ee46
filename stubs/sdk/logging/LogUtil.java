// Stand-in for the Xiaomi push SDK's log (not served here): written to the platform log.
package logging;

public final class LogUtil {
    public static void info(String msg) {
        android.util.Log.i("LogUtil", msg);
    }
}
