// Stand-in for Glide's ByteBufferUtil.ByteBufferStream, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package iI1I11Ii;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class iIi1I11l_2 extends InputStream {
    public iIi1I11l_2(ByteBuffer buffer) {
    }

    @Override
    public int read() {
        // Every read throws; Glide's stream returns the buffer's bytes, then -1.
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
