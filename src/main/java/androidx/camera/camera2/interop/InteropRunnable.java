/*
 * Carries a target object and a boolean into one of three static calls that run() makes later,
 * picked by kind.
 */
package androidx.camera.camera2.interop;

import android.view.View;

import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.AudioStreamImpl;

import com.google.android.material.internal.ViewUtils;

public final class InteropRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    /**
     * Passed unchanged as the second argument of whichever call kind selects.
     */
    public final boolean flag;

    public InteropRunnable(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.updateSession((Camera2CameraControl) this.target, this.flag);
                return;
            case 1:
                AudioStreamImpl.notifyCallback((AudioStream.AudioStreamCallback) this.target, this.flag);
                return;
            // Kinds other than 0 and 1 treat the target as a View; a target of another type fails
            // at this cast.
            default:
                ViewUtils.updateView((View) this.target, this.flag);
                return;
        }
    }
}
