/*
 * Escapes the five XML special characters and makes short random tokens. escapeXml scans once,
 * copying unchanged runs in bulk from the last start index and appending the matching entity array
 * at each special character.
 */
package app.diag;

import java.util.Random;

public abstract class XmlUtils {

    public static final char[] QUOT_ENTITY = "&quot;".toCharArray();
    public static final char[] APOS_ENTITY = "&apos;".toCharArray();
    public static final char[] AMP_ENTITY = "&amp;".toCharArray();
    public static final char[] LT_ENTITY = "&lt;".toCharArray();
    public static final char[] GT_ENTITY = "&gt;".toCharArray();

    public static final Random RANDOM = new Random();
    public static final char[] ALPHANUMERIC = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * Builds 5 characters from ALPHANUMERIC using the shared RANDOM, so tokens can repeat.
     */
    public static String randomToken() {
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int index = RANDOM.nextInt(71);
            chars[i] = ALPHANUMERIC[index];
        }
        return new String(chars);
    }

    public static String escapeXml(String input) {
        if (input == null) return null;

        char[] chars = input.toCharArray();
        int length = chars.length;
        // Capacity is guessed at 1.3 times the input to limit regrowth.
        StringBuilder sb = new StringBuilder((int)(length * 1.3));
        int start = 0;
        int i = 0;

        for (; i < length; i++) {
            char c = chars[i];
            // All five special characters sort at or below '>', so one test skips most characters.
            if (c <= '>') {
                if (c == '<') {
                    // Flushes the pending run, then moves start past the replaced character. "a<b"
                    // appends "a", then "&lt;", then finally "b".
                    if (i > start) sb.append(chars, start, i - start);
                    start = i + 1;
                    sb.append(LT_ENTITY);
                } else if (c == '>') {
                    if (i > start) sb.append(chars, start, i - start);
                    start = i + 1;
                    sb.append(GT_ENTITY);
                } else if (c == '&') {
                    if (i > start) sb.append(chars, start, i - start);
                    // Only "&#" plus exactly three digits and ';', e.g. "&#169;", is left alone.
                    // Anything else, including an existing "&amp;", becomes "&amp;amp;". The
                    // length test keeps i + 5 inside the array.
                    if (length <= i + 5 || chars[i + 1] != '#' || !Character.isDigit(chars[i + 2]) || !Character.isDigit(chars[i + 3]) || !Character.isDigit(chars[i + 4]) || chars[i + 5] != ';') {
                        start = i + 1;
                        sb.append(AMP_ENTITY);
                    } else {
                        // numeric character reference is kept as it is
                        start = i;
                    }
                } else if (c == '\"') {
                    if (i > start) sb.append(chars, start, i - start);
                    start = i + 1;
                    sb.append(QUOT_ENTITY);
                } else if (c == '\'') {
                    if (i > start) sb.append(chars, start, i - start);
                    start = i + 1;
                    sb.append(APOS_ENTITY);
                }
            }
        }

        // start is 0 only when nothing was replaced, so the original String is returned without
        // building a copy.
        if (start == 0) return input;
        if (i > start) sb.append(chars, start, i - start);

        return sb.toString();
    }
}
