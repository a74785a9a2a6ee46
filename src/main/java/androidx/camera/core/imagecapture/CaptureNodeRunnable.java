/*
 * Defers one of three static CaptureNode-related calls on a stored target to run(), with kind
 * choosing both the call and the type the target is cast to.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class CaptureNodeRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;

    public CaptureNodeRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureNode.closeImageReader((SafeCloseImageReaderProxy) this.target);
                return;
            case 1:
                CaptureNode.closeSecondaryImageReader((SafeCloseImageReaderProxy) this.target);
                return;
            // Any kind other than 0 and 1 expects a CaptureNode$1 target.
            default:
                CaptureNode$1.runCallback((CaptureNode$1) this.target);
                return;
        }
    }
}
