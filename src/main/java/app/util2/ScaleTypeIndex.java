/*
 * Fills a table indexed by ImageView.ScaleType ordinal with the fixed numbers 1 through 7 for
 * seven scale types; any type not listed, such as MATRIX, keeps 0.
 */
package app.util2;

import android.widget.ImageView;

public abstract class ScaleTypeIndex {
    // Maps ImageView.ScaleType ordinals to switch case numbers
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        // Sized from values() at runtime, so it fits whatever enum the device provides.
        int[] indices = new int[ImageView.ScaleType.values().length];
        // Each entry sits in its own try, so a constant missing at runtime leaves its slot 0
        // without stopping the rest.
        try {
            indices[ImageView.ScaleType.FIT_XY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ImageView.ScaleType.FIT_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ImageView.ScaleType.FIT_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ImageView.ScaleType.FIT_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ImageView.ScaleType.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ImageView.ScaleType.CENTER_CROP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = indices;
    }
}
