// Stand-in for the Alipay SDK's event report sink, which is not available here: reports go to the
// platform log.
package bizreporter;

import android.util.Log;

public class LogSink {
    public void report(String category, String name, String detail) {
        Log.d("biz", category + "," + name + "," + detail);
    }

    public static String format(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
