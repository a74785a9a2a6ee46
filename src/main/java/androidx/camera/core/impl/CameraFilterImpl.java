/*
 * Applies one of two static CameraFilters list filters, chosen by kind, so either can be passed
 * wherever a CameraFilter is expected.
 */
package androidx.camera.core.impl;

import androidx.camera.core.CameraFilter;

import java.util.List;

public final class CameraFilterImpl implements CameraFilter {
    // Selects which filter is applied.
    public final int kind;

    public CameraFilterImpl(int i) {
        this.kind = i;
    }

    @Override // androidx.camera.core.CameraFilter
    public final List filter(List list) {
        switch (this.kind) {
            case 0:
                return CameraFilters.filterCameras(list);
            // Every kind except 0 uses filterOtherCameras.
            default:
                return CameraFilters.filterOtherCameras(list);
        }
    }
}
