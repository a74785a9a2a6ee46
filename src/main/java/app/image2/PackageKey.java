/*
 * Returns exactly 24 characters: the app's package name, padded with '0' or cut to length; if the
 * name can't be read, the error is logged and only padding is left.
 */
package app.image2;

import com.telbevo.remember.app.RememberApplication;

public abstract class PackageKey {
    public static String packagePrefix() {
        String packageName;
        try {
            android.content.Context appContext = RememberApplication.getInstance().getApplicationContext();
            packageName = appContext.getPackageName();
        } catch (Throwable t) {
            ErrorLogger.log(t);
            packageName = "";
        }
        // Padding with 28 zeros keeps substring in range even for an empty name; a 15-character
        // name gets 9 zeros appended.
        return (packageName + "0000000000000000000000000000").substring(0, 24);
    }
}
