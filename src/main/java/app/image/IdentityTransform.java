/*
 * A Glide transformation that leaves every image unchanged, shared through its single instance.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransform implements Transformation {
    public static final IdentityTransform instance = new IdentityTransform();

    /**
     * Writes nothing to the digest, so it adds no bytes to the disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // Returns the input itself and ignores the size arguments.
        return resource;
    }
}
