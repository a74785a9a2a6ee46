// Stand-in for Glide's animated image decoder header listener, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.image;

import android.graphics.ImageDecoder;
import app.options.DecodeOptions;

public final class SizedHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public SizedHeaderListener(int width, int height, DecodeOptions options) {
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
