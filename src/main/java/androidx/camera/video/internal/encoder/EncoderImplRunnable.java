/*
 * Wraps an EncoderImpl with a task index so one of six static EncoderImpl methods runs when the
 * Runnable is executed; both fields are final, so an instance runs the same method on every call.
 */
package androidx.camera.video.internal.encoder;

/**
 * Runs one of the EncoderImpl tasks, selected by index.
 */
public final class EncoderImplRunnable implements Runnable {

    public final EncoderImpl encoderImpl;

    public final int taskIndex;

    public EncoderImplRunnable(EncoderImpl encoderImpl, int index) {
        this.taskIndex = index;
        this.encoderImpl = encoderImpl;
    }

    @Override
    public void run() {
        // Indices 0 to 4 map one to one; 5 and every value outside 0 to 4 reach the default.
        switch (taskIndex) {
            case 0x0:
                EncoderImpl.iIi1I11l(encoderImpl);
                break;
            case 0x1:
                EncoderImpl.i1Iiilli(encoderImpl);
                break;
            case 0x2:
                EncoderImpl.I1iii(encoderImpl);
                break;
            case 0x3:
                EncoderImpl.l1lIllIl(encoderImpl);
                break;
            case 0x4:
                EncoderImpl.I1lIlIII(encoderImpl);
                break;
            default:
                EncoderImpl.ll111ii(encoderImpl);
                break;
        }
    }
}
