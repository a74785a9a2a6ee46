/*
 * Returning false makes ImageDecoder fail on an incomplete image instead of showing the part
 * decoded.
 */
package app.image;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
