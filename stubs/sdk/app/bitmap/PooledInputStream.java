// Stand-in for Glide's RecyclableBufferedInputStream, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.bitmap;

import app.pool.BufferPool;
import java.io.FilterInputStream;
import java.io.InputStream;

public class PooledInputStream extends FilterInputStream {
    /**
     * The pool is ignored and nothing is buffered, while Glide's stream always supports mark.
     */
    public PooledInputStream(InputStream in, BufferPool pool) {
        super(in);
    }

    public void release() {
    }
}
