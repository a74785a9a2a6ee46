/*
 * Forwards each task a ThreadPoolExecutor rejects, along with that executor, to
 * CameraExecutor.onRejected in place of the pool's default rejection behaviour.
 */
package androidx.camera.core;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectedExecutionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        CameraExecutor.onRejected(runnable, threadPoolExecutor);
    }
}
