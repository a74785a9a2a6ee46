/*
 * Reads the Android SDK level once, by reflection, into sdkInt, which is null off Android or when
 * the value is missing, not an Integer, or not positive.
 */
package app.sdk;

import java.lang.reflect.Field;

public abstract class SdkVersion {
    public static final Integer sdkInt = getOsValue();

    private static Integer getOsValue() {
        Integer osValue;
        try {
            Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = buildVersionClass.getField("SDK_INT");
            Object shouldBeJavaInteger = sdkIntField.get(null);
            if (shouldBeJavaInteger instanceof Integer) {
                osValue = (Integer) shouldBeJavaInteger;
            } else {
                osValue = null;
            }
        } catch (Throwable ignored) {
            osValue = null;
        }

        return (osValue != null && osValue > 0) ? osValue : null;
    }
}
