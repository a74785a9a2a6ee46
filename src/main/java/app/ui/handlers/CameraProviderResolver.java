/*
 * Passes two library callbacks on to static library methods, handing each one both stored
 * references, cast to the types that method expects. As a future resolver the references are a
 * camera provider and a CameraX instance; as an option matcher they are a builder and a config.
 */
package app.ui.handlers;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraProviderResolver implements CallbackToFutureAdapter.Resolver, Config.OptionMatcher {

    /**
     * Each callback casts the same field to a different type, so an instance works only for the
     * interface its arguments fit; any other pairing throws ClassCastException.
     */
    public final Object provider;
    public final Object cameraX;

    public CameraProviderResolver(Object provider, Object cameraX) {
        this.provider = provider;
        this.cameraX = cameraX;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ProcessCameraProvider.I1iii((ProcessCameraProvider) provider, (CameraX) cameraX, completer);
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.iIi1I11l((CaptureRequestOptions.Builder) provider, (Config) cameraX, option);
    }
}
