// Stand-in for Glide's BitmapResource, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.bitmap;

import android.graphics.Bitmap;
import app.engine.ResourceHandle;
import app.pool.BitmapReusePool;

public final class BitmapHolder {
    /**
     * Always throws here, while Glide's BitmapResource.obtain returns null for a null bitmap.
     */
    public static ResourceHandle wrap(BitmapReusePool pool, Bitmap bitmap) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
