// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package app.image2;

public final class ExtraDecoder {
    /** The push extras stand as they are here. */
    public static String decode(String value) {
        return value;
    }
}
