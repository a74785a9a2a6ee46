// Stand-in for a piece of an outside library that SwitchRunnable's library kind 20 calls (held by no served package): only the called member, no outside work.
package app.io;

import java.io.ByteArrayInputStream;

public final class StreamHelper {
    private StreamHelper() {
    }

    public static void release(ByteArrayInputStream stream) {
    }
}
