/*
 * Runnable that resumes the ScanSlideView camera lifecycle for kind 0 and pauses it for any other
 * kind, so one class serves both posted actions.
 */
package app.slide;

import com.telbevo.remember.ui.slideview.ScanSlideView;

public final class ScanSlideViewTask implements Runnable {
    public final int kind;
    public final ScanSlideView owner;

    public ScanSlideViewTask(ScanSlideView scanSlideView, int i) {
        this.kind = i;
        this.owner = scanSlideView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ScanSlideView.resumeCameraLifecycle(this.owner);
                break;
            default:
                ScanSlideView.pauseCameraLifecycle(this.owner);
                break;
        }
    }
}
