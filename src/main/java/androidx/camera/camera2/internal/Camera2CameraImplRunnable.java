/*
 * Packs one of three static Camera2CameraImpl task methods into a Runnable that an executor can
 * run later, with the stored camera as each method's argument.
 */
package androidx.camera.camera2.internal;

public final class Camera2CameraImplRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Camera2CameraImpl camera;

    public Camera2CameraImplRunnable(Camera2CameraImpl camera2CameraImpl, int i) {
        this.kind = i;
        this.camera = camera2CameraImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraImpl.runScheduledTask(this.camera);
                return;
            case 1:
                Camera2CameraImpl.runQueuedTask(this.camera);
                return;
            // Kind 2 and every other value except 0 and 1 reach runDeferredTask.
            default:
                Camera2CameraImpl.runDeferredTask(this.camera);
                return;
        }
    }
}
