/*
 * Runnable that passes a FutureSource and a ScanSlideView to one of two static ScanSlideView
 * camera binding methods, chosen by kind.
 */
package app.slide;

import app.concurrent.FutureSource;

import com.telbevo.remember.ui.slideview.ScanSlideView;

public final class ScanSlideViewPairTask implements Runnable {
    public final int kind;
    public final ScanSlideView owner;
    public final FutureSource owner2;

    public ScanSlideViewPairTask(FutureSource futureSource, ScanSlideView scanSlideView, int i) {
        this.kind = i;
        this.owner = scanSlideView;
        this.owner2 = futureSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 binds the camera use cases.
            case 0:
                ScanSlideView.bindCameraUseCases(this.owner2, this.owner);
                break;
            // Any kind other than 0 binds the barcode camera.
            default:
                ScanSlideView.bindBarcodeCamera(this.owner2, this.owner);
                break;
        }
    }
}
