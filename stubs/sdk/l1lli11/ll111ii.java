// Stand-in for Glide's ImageReader, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package l1lli11;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.bumptech.glide.load.ImageHeaderParser;
import java.io.IOException;

public interface ll111ii {
    Bitmap IlilIIi1(BitmapFactory.Options options) throws IOException;

    int iIi1I11l() throws IOException;

    ImageHeaderParser.ImageType l1lIllIl() throws IOException;

    void liiilil();
}
