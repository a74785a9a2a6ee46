// Stand-in for Glide's BitmapBytesTranscoder (not served here): only the members the merged SDK branches call; does no work.
package app.encode;

import app.engine.ResourceHandle;
import app.imageload.DecodeOptions;

public interface BitmapBytesConverter {
    ResourceHandle transform(ResourceHandle resource, DecodeOptions options);
}
