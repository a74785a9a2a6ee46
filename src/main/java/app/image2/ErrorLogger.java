package app.image2;

import android.util.Log;

/** Logs a caught throwable with its stack trace, for code that goes on after the failure. */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        // A null throwable is skipped, so callers can pass a cause that may be missing.
        if (throwable != null) {
            Log.e(TAG, throwable.toString(), throwable);
        }
    }

    /** The same as {@link #log(Throwable)}, under the name WebPageClient uses. */
    public static void logError(Throwable throwable) {
        log(throwable);
    }
}
