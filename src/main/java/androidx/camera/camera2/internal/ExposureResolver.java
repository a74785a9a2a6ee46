/*
 * Adapts ExposureControl.resolveExposure to the Resolver callback, so a CallbackToFutureAdapter
 * can build a future whose completer is passed on together with the stored int value and the
 * control, value first.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExposureResolver implements CallbackToFutureAdapter.Resolver {
    public final ExposureControl exposureControl;
    public final int value;

    public ExposureResolver(ExposureControl exposureControl, int i) {
        this.exposureControl = exposureControl;
        this.value = i;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ExposureControl exposureControl = this.exposureControl;
        return ExposureControl.resolveExposure(this.value, exposureControl, completer);
    }
}
