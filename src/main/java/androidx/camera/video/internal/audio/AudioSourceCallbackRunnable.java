/*
 * Defers a call to one of two static AudioSource methods until run, carrying the callback and flag
 * captured at construction, with the stored index picking which method runs.
 */
package androidx.camera.video.internal.audio;

/**
 * Runs one of the AudioSourceCallback tasks, selected by index, with a boolean argument.
 */
public final class AudioSourceCallbackRunnable implements Runnable {

    public final AudioSource.AudioSourceCallback callback;

    public final boolean enabled;

    public final int taskIndex;

    public AudioSourceCallbackRunnable(AudioSource.AudioSourceCallback callback, boolean enable,
            int index) {
        this.taskIndex = index;
        this.callback = callback;
        this.enabled = enable;
    }

    @Override
    public void run() {
        // Index 0 selects the first method; every other value, negative ones included, falls to
        // the default.
        switch (taskIndex) {
            case 0x0:
                AudioSource.I1lIlIII(callback, enabled);
                break;
            default:
                AudioSource.i1i11I1I(callback, enabled);
                break;
        }
    }
}
