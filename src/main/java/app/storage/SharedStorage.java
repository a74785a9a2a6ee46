/*
 * Builds, once at class load, a shared holder with a lock, a storage context and the
 * "shared_msg_sdk" preferences. If the app context exists, the ro.crypto.type property is read by
 * reflection, and any failure leaves it null. The value "file" selects device-protected storage,
 * and anything else selects the application context. Preferences open only once a context is set.
 */
package app.storage;

import common.SharedHolder;

import core.ContextHolder;

import logging.Logger;

import android.content.Context;

public abstract class SharedStorage {

    /** Holds the storage context and the "shared_msg_sdk" preferences. */
    public static final SharedHolder storageConfig;

    static {
        SharedHolder holder = new SharedHolder(5, false);
        holder.lock = new Object();
        Context appContext = ContextHolder.instance.context;
        if (appContext != null) {
            String cryptoType = null;
            try {
                cryptoType = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                        .invoke(null, "ro.crypto.type");
            } catch (Exception e) {
                // property unavailable; treated as not file-based encryption
            }
            boolean fileBased = "file".equals(cryptoType);
            Logger.log("fbeVersion is " + fileBased);
            // file-based encryption uses device-protected storage
            holder.context = fileBased ? appContext.createDeviceProtectedStorageContext() : appContext.getApplicationContext();
        }
        Context context = (Context) holder.context;
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE, so the file stays private to the calling app.
            holder.preferences = context.getSharedPreferences("shared_msg_sdk", 0);
        }
        storageConfig = holder;
    }

}
