/*
 * Supplies one of four one-argument conversions through the Function interface, picked by kind:
 * two take a List, one builds a DefaultSurfaceProcessor from a DynamicRange, and one creates
 * encoder info from a VideoEncoderConfig.
 */
package androidx.camera.camera2.internal.compat.workaround;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;

import java.util.List;

public final class WorkaroundFunction implements Function {
    // Selects which call apply() makes.
    public final int kind;

    public WorkaroundFunction(int i) {
        this.kind = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return RequestMonitor.combineResults((List) obj);
            case 1:
                return ImageCapture.collectResults((List) obj);
            case 2:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
            // Any kind outside 0 to 2 ends here, so the input must then be a VideoEncoderConfig or
            // the cast throws.
            default:
                return VideoEncoderInfoImpl.createFromConfig((VideoEncoderConfig) obj);
        }
    }
}
