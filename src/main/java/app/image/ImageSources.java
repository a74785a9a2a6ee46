package app.image;

import android.graphics.ImageDecoder;

public abstract class ImageSources {
    // Throws ClassCastException when the object is not an ImageDecoder.Source.
    public static void checkSource(Object source) {
        // The cast exists only to fail fast; the value is not used afterwards.
        ImageDecoder.Source decoderSource = (ImageDecoder.Source) source;
    }
}
