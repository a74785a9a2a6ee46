/*
 * Reads and writes encrypted strings in the "vkeyid_settings" shared preferences, encrypting and
 * decrypting with CryptoUtils.key(). Both methods are synchronized on the class and swallow every
 * exception; getSecureValue returns null for a null context, empty key, missing value or any
 * failure, and putSecureValue then writes nothing.
 */
package app.settings;

import common.CryptoUtils;
import app.image2.StringUtils;

import android.content.Context;

import tls.util.PrefsUtil;

import java.util.HashMap;

public abstract class VkeySettings {
    public static synchronized String getSecureValue(Context ctx, String key) {
        if (ctx != null && !StringUtils.isEmpty(SETTINGS_NAME) && !StringUtils.isEmpty(key)) {
            try {
                String value = ctx.getSharedPreferences(SETTINGS_NAME,0).getString(key,"");
                if (!StringUtils.isEmpty(value)) {
                    return CryptoUtils.decrypt(CryptoUtils.key(), value);
                }
            } catch (Throwable ignored) { }
        }

        return null;
    }

    public static synchronized void putSecureValue(Context ctx, String key, String value) {
        if (!StringUtils.isEmpty(SETTINGS_NAME) && !StringUtils.isEmpty(key) && ctx != null) {
            try {
                String encrypted = CryptoUtils.encrypt(CryptoUtils.key(), value);
                HashMap<String, String> map = new HashMap<>();
                map.put(key, encrypted);
                PrefsUtil.putMap(ctx, SETTINGS_NAME, map);
            } catch (Throwable ignored) { }
        }
    }

    private static final String SETTINGS_NAME = "vkeyid_settings";
}
