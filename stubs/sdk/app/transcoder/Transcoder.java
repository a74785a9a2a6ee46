// Stand-in for Glide's ResourceTranscoder (not served here): only the members the merged SDK branches call; does no work.
package app.transcoder;

import app.engine.ResourceHandle;
import app.imageload.DecodeOptions;

public interface Transcoder {
    ResourceHandle transform(ResourceHandle resource, DecodeOptions options);
}
