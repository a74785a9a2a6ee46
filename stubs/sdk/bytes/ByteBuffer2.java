// Stand-in for an okio byte buffer under the name the merged JSON-options code (GoodsDisplayHandler
// kind 6, a kind nothing in the app creates) calls; the called members only, kept in an okio.Buffer.
package bytes;

import okio.Buffer;
import okio.ByteString;

public final class ByteBuffer2 {
    private final Buffer buffer = new Buffer();

    public void writeByte(int b) {
        buffer.writeByte(b);
    }

    /** Writes the characters of s from beginIndex up to endIndex as UTF-8. */
    public void writeUtf8(int beginIndex, int endIndex, String s) {
        buffer.writeUtf8(s, beginIndex, endIndex);
    }

    public void writeUtf8(String s) {
        buffer.writeUtf8(s);
    }

    public byte readByte() throws java.io.EOFException {
        return buffer.readByte();
    }

    public ByteString readByteString(long byteCount) throws java.io.EOFException {
        return buffer.readByteString(byteCount);
    }

    public long getSize() {
        return buffer.size();
    }
}
