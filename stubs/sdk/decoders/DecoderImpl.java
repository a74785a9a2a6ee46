// Stand-in for a serialization library's reflective decoder, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package decoders;

import decoding.Decoder;
import reflect.ReflectionUtils;

public final class DecoderImpl implements Decoder {
    public DecoderImpl(ReflectionUtils reflection) {
    }
}
