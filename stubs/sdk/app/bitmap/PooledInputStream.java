// Stand-in for Glide's RecyclableBufferedInputStream (not served here): only the members the merged SDK branches call; does no work.
package app.bitmap;

import app.pool.BufferPool;
import java.io.FilterInputStream;
import java.io.InputStream;

public class PooledInputStream extends FilterInputStream {
    public PooledInputStream(InputStream in, BufferPool pool) {
        super(in);
    }

    public void release() {
    }
}
