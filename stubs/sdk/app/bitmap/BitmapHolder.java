// Stand-in for Glide's BitmapResource (not served here): only the members the merged SDK branches call; does no work.
package app.bitmap;

import android.graphics.Bitmap;
import app.engine.ResourceHandle;
import app.pool.BitmapReusePool;

public final class BitmapHolder {
    public static ResourceHandle wrap(BitmapReusePool pool, Bitmap bitmap) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
