// Stand-in for Glide's BitmapBytesTranscoder, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.encode;

import app.engine.ResourceHandle;
import app.imageload.DecodeOptions;

public interface BitmapBytesConverter {
    ResourceHandle transform(ResourceHandle resource, DecodeOptions options);
}
