// Stand-in for the Huawei AGConnect SDK hex codec (not served here): only the members the merged SDK branches call; does no work.
package app.crypto;

public final class TextCodec {
    public static byte[] decode(String text) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
