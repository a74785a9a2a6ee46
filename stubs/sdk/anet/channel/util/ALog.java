// Stand-in for Alibaba anet networking (inside Umeng push, not available here): its log, written to
// the platform log.
package anet.channel.util;

import android.util.Log;

public final class ALog {
    private ALog() {
    }

    public static void e(String tag, String msg, String seqNo, Throwable throwable, Object... args) {
        Log.e(tag, "[seq:" + seqNo + "] " + msg, throwable);
    }

    public static void e(String tag, String msg, String seqNo, Object... args) {
        Log.e(tag, "[seq:" + seqNo + "] " + msg);
    }

    public static void i(String tag, String msg, String seqNo, Object... args) {
        Log.i(tag, "[seq:" + seqNo + "] " + msg);
    }
}
