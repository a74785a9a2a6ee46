/*
 * Holds an AudioSource and an index so a static AudioSource method can be invoked later, for
 * example from an executor.
 */
package androidx.camera.video.internal.audio;

/**
 * Runs one of the AudioSource tasks, selected by index.
 */
public final class AudioSourceRunnable implements Runnable {

    public final AudioSource source;

    public final int taskIndex;

    public AudioSourceRunnable(AudioSource source, int index) {
        this.taskIndex = index;
        this.source = source;
    }

    @Override
    public void run() {
        // Only 0 has its own case; any other index runs the default.
        switch (taskIndex) {
            case 0x0:
                AudioSource.ilIlIIll(source);
                break;
            default:
                AudioSource.lllii1i1(source);
                break;
        }
    }
}
