// Stand-in for Glide's ImageHeaderParser, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.imageload;

import app.pool.BufferPool;
import com.bumptech.glide.load.ImageHeaderParser;
import java.io.IOException;
import java.io.InputStream;

public interface HeaderParser {
    ImageHeaderParser.ImageType getType(InputStream stream) throws IOException;

    int getOrientation(InputStream stream, BufferPool pool) throws IOException;
}
