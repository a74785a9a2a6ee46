// Stand-in for an HTTP client's form-field encoder under the name the merged form-body code
// (GoodsDisplayHandler kind 2, a kind nothing in the app creates) calls: percent-encodes, as UTF-8,
// the characters of encodeSet, control characters and non-ASCII characters. The other arguments
// (start position, flags, default mask) are not used.
package urlcodec;

import java.nio.charset.StandardCharsets;

public final class UrlEscaper {
    private UrlEscaper() {
    }

    public static String escape(String input, int pos, boolean alreadyEncoded, String encodeSet, int limit, int mask) {
        StringBuilder out = new StringBuilder();
        for (byte b : input.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c < 0x20 || c >= 0x7f || encodeSet.indexOf(c) != -1 || c == '%') {
                out.append('%').append(String.format("%02X", c));
            } else {
                out.append((char) c);
            }
        }
        return out.toString();
    }
}
