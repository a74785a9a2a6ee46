// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package app.archive;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;

public final class SystemUtils {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static void copy(InputStream input, OutputStream output) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
    }
}
