/*
 * Glide transformation that hands the work to fitCenter. Its cache key, equality and hash all come
 * from one fixed string, so any two instances count as the same for caching.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Scales the image to fit inside the target size, keeping its proportions. */
class FitTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // If the way the image is drawn changes, this key string has to change too, or results
        // already in the cache keep being reused.
        messageDigest.update("transform.FitTransformation".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is FitTransformation

    override fun hashCode(): Int = "transform.FitTransformation".hashCode()
}
