// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
