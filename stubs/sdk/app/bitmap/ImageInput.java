// Stand-in for Glide's ImageReader (not served here): only the members the merged SDK branches call; does no work.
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
