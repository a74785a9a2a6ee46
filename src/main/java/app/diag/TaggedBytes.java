/*
 * Holds a final type byte, length and payload, together with a shared fixed four-byte header
 * constant.
 */
package app.diag;

public final class TaggedBytes {
    public static final byte[] header = new byte[]{80, 85, 83, 72};
    public final byte type;
    public final int length;
    public final byte[] payload;
    
    public TaggedBytes(byte type, int length, byte[] payload) {
        this.type = type;
        // Stored as given and not derived from or checked against payload.
        this.length = length;
        this.payload = payload;
    }
}
