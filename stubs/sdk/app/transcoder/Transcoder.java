// Stand-in for Glide's ResourceTranscoder, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.transcoder;

import app.engine.ResourceHandle;
import app.imageload.DecodeOptions;

public interface Transcoder {
    ResourceHandle transform(ResourceHandle resource, DecodeOptions options);
}
