// Stand-in for Glide's ImageHeaderParser (orientation), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package iIiIiiII;

import I1i1liii.ilIlIIll_2;
import java.io.IOException;
import java.nio.ByteBuffer;

public interface liiilil {
    int I1iii(ByteBuffer buffer, ilIlIIll_2 pool) throws IOException;
}
