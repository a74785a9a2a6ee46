// Stand-in for Glide's DefaultImageHeaderParser.Reader, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package source;

import java.io.IOException;

public interface ValueSource {
    short readByte() throws IOException;

    int readShort() throws IOException;

    int readFully(byte[] b, int len) throws IOException;

    long skip(long n) throws IOException;
}
