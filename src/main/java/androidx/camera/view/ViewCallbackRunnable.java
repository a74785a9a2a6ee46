/*
 * Runs one of three callbacks later against a single untyped target: index 0 passes it to a static
 * method, while index 1 and any other value cast it and call a listener method on it.
 */
package androidx.camera.view;

import androidx.camera.core.ImageCapture;

/**
 * Runs one of the camera view callbacks and listeners, selected by index.
 */
public final class ViewCallbackRunnable implements Runnable {

    public final Object target;

    public final int taskIndex;

    public ViewCallbackRunnable(Object target, int index) {
        this.taskIndex = index;
        this.target = target;
    }

    @Override
    public void run() {
        switch (taskIndex) {
            case 0x0:
                CameraController$2.iIi1I11l((CameraController$2) target);
                break;
            case 0x1:
                ((PreviewViewImplementation.OnSurfaceNotInUseListener) target).onSurfaceNotInUse();
                break;
            // A null target here or in case 1 throws NullPointerException; a target of another
            // type throws ClassCastException.
            default:
                ((ImageCapture.ScreenFlashListener) target).onCompleted();
                break;
        }
    }
}
