// Stand-in for Glide's AnimatedImageDrawable resource, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.media;

import android.graphics.drawable.Drawable;

public final class DrawableResource {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int kind) {
        this.drawable = drawable;
    }
}
