/*
 * Glide transformation that draws the source onto a pooled bitmap twice: once as it is, then
 * through a SRC_ATOP colour filter. The cache key, equality and hash all include the colour, so
 * each colour is cached apart.
 */
package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Lays [color] over the image's opaque parts (used to wash out a used-up goods' photo). */
class TintTransformation(private val color: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The result keeps the source's own size; outWidth and outHeight are not used.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        val paint = Paint()
        // SRC_ATOP paints the colour only where the source has alpha, so transparent areas stay
        // clear.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.TintTransformation$color".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is TintTransformation && other.color == color

    override fun hashCode(): Int = "transform.TintTransformation".hashCode() * 31 + color
}
