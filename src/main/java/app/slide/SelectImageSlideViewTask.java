/*
 * Runnable that resumes the SelectImageSlideView camera for kind 0 and pauses it for any other
 * kind, so one class serves both posted actions.
 */
package app.slide;

import com.telbevo.remember.ui.slideview.SelectImageSlideView;

public final class SelectImageSlideViewTask implements Runnable {
    public final int kind;
    public final SelectImageSlideView owner;

    public SelectImageSlideViewTask(SelectImageSlideView selectImageSlideView, int i) {
        this.kind = i;
        this.owner = selectImageSlideView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SelectImageSlideView.resumeCamera(this.owner);
                break;
            default:
                SelectImageSlideView.pauseCamera(this.owner);
                break;
        }
    }
}
