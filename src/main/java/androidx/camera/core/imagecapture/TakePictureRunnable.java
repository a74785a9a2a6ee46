/*
 * Delays delivery of an int value to one of two receivers until run(), with kind choosing the
 * receiver.
 */
package androidx.camera.core.imagecapture;

public final class TakePictureRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The second argument is the value and the third is the kind, so (req, 5, 1) later sends 5 to
     * onCaptureValue.
     */
    public TakePictureRunnable(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureNode$1.dispatchValue((CaptureNode$1) this.target, this.value);
                return;
            default:
                TakePictureRequest.onCaptureValue((TakePictureRequest) this.target, this.value);
                return;
        }
    }
}
