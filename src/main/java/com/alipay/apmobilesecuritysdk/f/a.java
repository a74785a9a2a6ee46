/*
 * Stores and reads encrypted string values by name and key in two places: SharedPreferences files,
 * and a JSON object per name that ConfigReader supplies on read and that writes put into a system
 * property and a file on external storage. Every value is encrypted with CryptoUtils under
 * CryptoUtils.getKey() before storing and decrypted after loading. The JSON read and write methods
 * lock on the class, so one write's read-modify-write of the object cannot interleave with another
 * call. All failures are swallowed: reads return null and writes do nothing.
 */
package com.alipay.apmobilesecuritysdk.f;

import image2.CryptoUtils;
import app.image2.StringUtils;

import android.content.Context;
import android.os.Environment;

import config.ConfigReader;

import animation.Interpolators;

import storage.ExternalStorage;

import filter.LoadPreferenceJob;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.json.JSONObject;

public class a {
    /**
     * Reads from the SharedPreferences file in mode 0 (private). Returns null for a null context,
     * an empty name or key, or a missing or empty stored value.
     */
    public static String a(Context context, String prefName, String prefKey) {
        String decodeStr = null;
        if (context == null || StringUtils.isEmpty(prefName) || StringUtils.isEmpty(prefKey)) {
            return null;
        }
        try {
            String value = context.getSharedPreferences(prefName, 0).getString(prefKey, "");
            if (StringUtils.isEmpty(value)) {
                return null;
            }
            // If decryption throws, the catch leaves decodeStr null, so a corrupt value reads as
            // absent.
            decodeStr = CryptoUtils.decrypt(CryptoUtils.getKey(), value);
        } catch (Throwable th) {
        }
        return decodeStr;
    }

    /**
     * A key missing from the JSON makes getString throw, which returns null; an empty config falls
     * through to the final null.
     */
    public static String a(String prefName, String prefKey) {
        synchronized (a.class) {
            if (StringUtils.isEmpty(prefName) || StringUtils.isEmpty(prefKey)) {
                return null;
            }
            try {
                String config = ConfigReader.readConfig(prefName);
                if (!StringUtils.isEmpty(config)) {
                    String value = new JSONObject(config).getString(prefKey);
                    if (StringUtils.isEmpty(value)) {
                        return null;
                    }
                    return CryptoUtils.decrypt(CryptoUtils.getKey(), value);
                }
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    /**
     * prefValue is not checked; whatever encrypt does with it, any exception is swallowed and
     * nothing is saved.
     */
    public static void a(Context context, String prefName, String prefKey, String prefValue) {
        if (!StringUtils.isEmpty(prefName) && !StringUtils.isEmpty(prefKey) && context != null) {
            try {
                String encrypted = CryptoUtils.encrypt(CryptoUtils.getKey(), prefValue);
                HashMap<String, String> map = new HashMap<>();
                map.put(prefKey, encrypted);
                LoadPreferenceJob.save(context, prefName, map);
            } catch (Throwable th) {
            }
        }
    }

    public static void a(String prefName, String prefKey, String prefValue) {
        synchronized (a.class) {
            if (!StringUtils.isEmpty(prefName)) {
                if (!StringUtils.isEmpty(prefKey)) {
                    try {
                        String config = ConfigReader.readConfig(prefName);
                        JSONObject json = new JSONObject();
                        if (StringUtils.isNotEmpty(config)) {
                            try {
                                // A stored config that is not valid JSON is dropped, so the file
                                // then keeps only the key written now.
                                json = new JSONObject(config);
                            } catch (Exception e) {
                                json = new JSONObject();
                            }
                        }
                        json.put(prefKey, CryptoUtils.encrypt(CryptoUtils.getKey(), prefValue));
                        String jsonStr = json.toString();
                        // The updated JSON is stored in the system property and the external copy.
                        try {
                            System.setProperty(prefName, jsonStr);
                        } catch (Throwable th) {
                        }
                        if (ExternalStorage.isAvailable()) {
                            // Builds the path ".SystemConfig/<prefName>" under the external
                            // storage root.
                            String relativePath = Interpolators.concat(new StringBuilder(".SystemConfig"), File.separator, prefName);
                            try {
                                if (ExternalStorage.isAvailable()) {
                                    File file = new File(Environment.getExternalStorageDirectory(), relativePath);
                                    File parent = file.getParentFile();
                                    if (parent != null && !parent.exists()) {
                                        parent.mkdirs();
                                    }
                                    // false means the file is overwritten with the whole object,
                                    // not appended to.
                                    FileWriter writer = new FileWriter(file, false);
                                    try {
                                        writer.write(jsonStr);
                                    } finally {
                                        writer.close();
                                    }
                                }
                            } catch (Exception e2) {
                            }
                        }
                    } catch (Throwable th2) {
                    }
                }
            }
        }
    }
}
