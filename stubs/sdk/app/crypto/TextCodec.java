// Stand-in for the Huawei AGConnect SDK hex codec, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.crypto;

public final class TextCodec {
    /**
     * Always throws; a hex codec's decode returns the bytes instead.
     */
    public static byte[] decode(String text) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
