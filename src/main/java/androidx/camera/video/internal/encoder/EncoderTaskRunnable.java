/*
 * Packs up to two untyped arguments with an index so that one of eleven static methods on
 * EncoderImpl or its nested classes runs later, with those arguments cast back to the types it
 * takes. Nothing checks the pairing when an instance is built: run casts each argument for the
 * chosen case, so a mismatch shows up only then, as a ClassCastException.
 */
package androidx.camera.video.internal.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.camera.core.impl.Observable;
import androidx.camera.video.internal.BufferProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runs one of the encoder tasks, selected by index, with up to two arguments.
 */
public final class EncoderTaskRunnable implements Runnable {

    // Parameter data holders passed to the target method referenced via taskIndex.
    public final Object firstArg;
    public final Object secondArg;

    // Method to execute (via taskIndex/switch).
    public final int taskIndex;

    /**
     * Stores the callback in secondArg and arg in firstArg, the reverse of the parameter order,
     * which matches cases 0, 5 and 8, where the callback is read from secondArg.
     */
    public EncoderTaskRunnable(
            EncoderImpl.MediaCodecCallback codeCallback,
            Object arg,
            int index) {

        this.taskIndex = index;
        this.secondArg = codeCallback;
        this.firstArg = arg;
    }

    /**
     * Stores the arguments in parameter order; the index alone decides how run casts them.
     */
    public EncoderTaskRunnable(int index, Object arg0, Object arg) {
        this.taskIndex = index;
        this.firstArg = arg0;
        this.secondArg = arg;
    }

    @Override
    public void run() {
        // Null arguments pass every cast, so a null reaches the target method unchanged.
        switch (taskIndex) {
            case 0x0:
                EncoderImpl.iIilIli((Executor) firstArg,
                        (EncoderImpl.MediaCodecCallback) secondArg);
                break;
            case 0x1:
                EncoderImpl.ilIlIIll((EncoderImpl) firstArg,
                        (InputBufferImpl) secondArg);
                break;
            case 0x2:
                EncoderImpl.ByteBufferInput.ll111ii(
                        (Map.Entry) firstArg,
                        (BufferProvider.State) secondArg);
                break;
            case 0x3:
                EncoderImpl.ByteBufferInput.liiilil(
                        (Observable.Observer) firstArg,
                        (BufferProvider.State) secondArg);
                break;
            case 0x4:
                EncoderImpl.ByteBufferInput.iIilIli(
                        (EncoderImpl.ByteBufferInput) firstArg,
                        (Observable.Observer) secondArg);
                break;
            case 0x5:
                // Cases 5 and 8 pass secondArg as the first argument, so firstArg holds the format
                // or the exception.
                EncoderImpl.MediaCodecCallback.iIilIli(
                        (EncoderImpl.MediaCodecCallback) secondArg, (MediaFormat) firstArg);
                break;
            case 0x6:
                EncoderImpl.MediaCodecCallback.I1iii(
                        (EncoderCallback) firstArg, (EncodedDataImpl) secondArg);
                break;
            case 0x7:
                EncoderImpl.MediaCodecCallback.IlilIIi1(
                        (EncoderCallback) firstArg, (MediaFormat) secondArg);
                break;
            case 0x8:
                EncoderImpl.MediaCodecCallback.I1lIlIII(
                        (EncoderImpl.MediaCodecCallback) secondArg,
                        (MediaCodec.CodecException) firstArg);
                break;
            case 0x9:
                EncoderImpl.SurfaceInput.iIi1I11l(
                        (Encoder.SurfaceInput.OnSurfaceUpdateListener) firstArg,
                        (Surface) secondArg);
                break;
            default:
                // Index 10 and every value outside 0 to 9 land here, with firstArg cast to
                // EncoderImpl.
                EncoderImpl.IIIIiIII(
                        (EncoderImpl) firstArg, (CallbackToFutureAdapter.Completer) secondArg);
                break;
        }
    }
}
