/*
 * Turns a null or empty string into an empty string and returns the characters of any other
 * string.
 */
package text.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public abstract class StringUtils {
	public static final int NONE = 0;

	static {
		Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");
	}

	public static String nullToEmpty(String string) {
		StringBuilder stringBuilder=new StringBuilder(512);
		// TextUtils.isEmpty is true for both null and "", so either input yields "".
		if (!(TextUtils.isEmpty(string))){
			stringBuilder.append(string);
		}
		return stringBuilder.toString();
	}
}
