// Stand-in for a JSON reader's option set (names as quoted byte strings) under the name the merged
// JSON-options code (GoodsDisplayHandler kind 6, a kind nothing in the app creates) calls; it only
// keeps the byte strings.
package support;

import okio.ByteString;

public final class ByteStringOptions {
    public final ByteString[] byteStrings;

    private ByteStringOptions(ByteString[] byteStrings) {
        this.byteStrings = byteStrings;
    }

    public static ByteStringOptions of(ByteString[] byteStrings) {
        return new ByteStringOptions(byteStrings.clone());
    }
}
