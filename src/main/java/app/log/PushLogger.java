/*
 * Provides a lazily created, process-wide logger that forwards each logging call to a LogSink. It
 * also has a one-time init that sets debug mode from the app's debuggable flag and logs a storage
 * path. The initialized flag is shared: init sets it and never clears it, and releaseItem uses it
 * to detect a recycle already in progress. So once init has run, releaseItem always posts to the
 * main looper.
 */
package app.log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meizu.cloud.pushsdk.util.MzSystemUtils;

import app.message.RecyclableMessage;

import model.LogSink;

public final class PushLogger implements Logger {
    public static PushLogger instance;
    public Object delegate;
    public boolean initialized;

    @Override
    public void log(String message) {
        ((LogSink) delegate).log(message);
    }

    @Override
    public void logTagged(String category, String message) {
        ((LogSink) delegate).logTagged(category, message);
    }

    @Override
    public void logError(String category, String message, Throwable throwable) {
        ((LogSink) delegate).logError(category, message, throwable);
    }

    @Override
    public void setDebug(boolean enabled) {
        ((LogSink) delegate).setDebug(enabled);
    }

    /**
     * The instance is checked once without the lock and again inside it, so callers racing on
     * first use build only one instance.
     */
    public static PushLogger getInstance() {
        if (instance == null) {
            synchronized (PushLogger.class) {
                if (instance == null) {
                    LogSink logger = new LogSink();
                    PushLogger pushLogger = new PushLogger();
                    pushLogger.delegate = logger;
                    pushLogger.initialized = false;
                    instance = pushLogger;
                }
            }
        }
        return instance;
    }

    // Recycles inline unless a recycle is already running or a hand-off is forced
    public synchronized void releaseItem(RecyclableMessage item, boolean force) {
        // The same flag is held true during an inline recycle, so a release from within recycle()
        // is posted to the main looper instead of recursing.
        if (initialized || force) {
            // The method reference makes recycle run later on the main thread, after this
            // synchronized method has returned.
            new Handler(Looper.getMainLooper()).post(item::recycle);
        } else {
            initialized = true;
            item.recycle();
            initialized = false;
        }
    }

    @Override
    public void logDebug(String category, String message) {
        ((LogSink) delegate).logDebug(category, message);
    }

    @Override
    public void logWarn(String category, String message) {
        ((LogSink) delegate).logWarn(category, message);
    }

    @Override
    public void logInfo(String category, String message) {
        ((LogSink) delegate).logInfo(category, message);
    }

    @Override
    public void flush(boolean drain) {
        ((LogSink) delegate).flush(false);
    }

    public void init(Context context, String path) {
        // Repeat calls return at once, so only the first context and path take effect.
        if (initialized) {
            return;
        }
        initialized = true;
        // ApplicationInfo.FLAG_DEBUGGABLE
        boolean debug = (context.getApplicationInfo().flags & 2) != 0;
        // Debug output follows whether the app is built as debuggable.
        setDebug(debug);
        // Without a path, it defaults to the documents path plus /pushSdk/ plus the package name:
        // base /docs and package com.example give /docs/pushSdk/com.example.
        if (path == null) {
            String base = MzSystemUtils.getDocumentsPath(context);
            StringBuilder builder = new StringBuilder();
            builder.append(base).append("/pushSdk/").append(context.getPackageName());
            path = builder.toString();
        }
        // The resolved path is handed to log as the message.
        log(path);
    }
}
