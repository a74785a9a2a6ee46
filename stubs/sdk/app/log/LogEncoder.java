// Stand-in for the log SDK's line encoder (EncryptionWriter), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.log;

public final class LogEncoder {
    public static final char[] BASE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    public static final char LOW2_MASK = 3;
    public static final char LOW4_MASK = 15;
    public static final char LOW6_MASK = 63;

    public int shift;
    public char[] alphabet;
}
