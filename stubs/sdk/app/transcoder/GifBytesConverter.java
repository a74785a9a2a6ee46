// Stand-in for Glide's GifDrawableBytesTranscoder, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.transcoder;

import app.engine.ResourceHandle;
import app.imageload.DecodeOptions;

public interface GifBytesConverter {
    ResourceHandle transform(ResourceHandle resource, DecodeOptions options);
}
