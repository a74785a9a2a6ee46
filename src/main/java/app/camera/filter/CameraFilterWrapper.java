/*
 * A CameraX filter that passes the camera list and the stored target to one of two static helpers,
 * chosen by kind.
 */
package app.camera.filter;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.concurrent.Camera2CameraCoordinator;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.List;

public final class CameraFilterWrapper implements CameraFilter {
    public final Object target;
    public final int kind;

    public CameraFilterWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @NonNull
    @Override
    public List<CameraInfo> filter(@NonNull List<CameraInfo> cameraInfos) {
        switch (kind) {
            // Kind 0 needs a String target and any other kind needs a CameraInfoInternal, so a
            // target of the wrong type throws ClassCastException.
            case 0: return Camera2CameraCoordinator.iIi1I11l((String)target, cameraInfos);
            default: return CameraInfoInternal.iIi1I11l((CameraInfoInternal)target, cameraInfos);
        }
    }
}
