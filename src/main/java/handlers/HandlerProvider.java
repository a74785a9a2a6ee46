package handlers;

import android.os.Handler;
import android.os.Looper;

/** The main-thread Handler shared by the task helpers. */
public final class HandlerProvider {
    private static Handler handler;

    private HandlerProvider() {
    }

    /**
     * Synchronized, so concurrent first calls create only one Handler.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
