// Stand-in for Glide's ByteBufferUtil, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package iI1I11Ii;

import java.nio.ByteBuffer;

public final class ll111ii {
    public static ByteBuffer I1iii(ByteBuffer buffer) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
