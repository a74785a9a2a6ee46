// Stand-in for Glide's ImageReader, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.bumptech.glide.load.ImageHeaderParser;
import java.io.IOException;

public interface ImageInput {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType findImageType() throws IOException;

    int findFirstFrameIndex() throws IOException;
}
