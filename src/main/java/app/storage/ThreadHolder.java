package app.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holder for a shared single-thread executor and a main-thread handler.
 */
public abstract class ThreadHolder {

    /** Single-threaded background executor. */
    public static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /** Handler of the Android main thread. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

}
