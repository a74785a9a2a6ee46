// Stand-in for Firebase ML Kit's task queue's main-thread executor, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.diag;

import android.os.Handler;
import android.os.Looper;

public final class ExecutorHolder {
    public static final ExecutorHolder main = new ExecutorHolder();

    public final Handler handler = new Handler(Looper.getMainLooper());
}
