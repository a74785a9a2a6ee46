// Stand-in for Glide's GifDrawableBytesTranscoder (not served here): only the members the merged SDK branches call; does no work.
package app.transcoder;

import app.engine.ResourceHandle;
import app.imageload.DecodeOptions;

public interface GifBytesConverter {
    ResourceHandle transform(ResourceHandle resource, DecodeOptions options);
}
