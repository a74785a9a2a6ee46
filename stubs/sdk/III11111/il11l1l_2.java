// Stand-in for Glide's ImageHeaderParserUtils, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package III11111;

import com.bumptech.glide.load.ImageHeaderParser;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class il11l1l_2 {
    /**
     * Always throws here, where Glide's version returns an image type.
     */
    public static ImageHeaderParser.ImageType I1iii(List<?> parsers, ByteBuffer buffer) throws IOException {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
