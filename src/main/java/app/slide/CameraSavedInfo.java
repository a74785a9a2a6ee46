/*
 * Immutable holder for camera and slide-view layout measurements, with field-by-field equality, a
 * hash consistent with it, and a readable string form.
 */
package app.slide;

import androidx.camera.core.impl.HashCodeHelper;

import text.StringBuilderHelper;

public final class CameraSavedInfo {
    public final int cameraWidth;
    public final int cameraHeight;
    public final int clipLayoutMarginHorizontal;
    public final float slideViewTranslateY;
    public final int slideViewHeight;

    public CameraSavedInfo(
            int cameraWidth,
            int cameraHeight,
            int clipLayoutMarginHorizontal,
            float slideViewTranslateY,
            int slideViewHeight
    ) {
        super();
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
        this.clipLayoutMarginHorizontal = clipLayoutMarginHorizontal;
        this.slideViewTranslateY = slideViewTranslateY;
        this.slideViewHeight = slideViewHeight;
    }

    /**
     * Equal only when all five fields match, checked in declaration order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CameraSavedInfo)) {
            return false;
        } else {
            CameraSavedInfo that = (CameraSavedInfo) other;
            if (this.cameraWidth != that.cameraWidth) {
                return false;
            } else if (this.cameraHeight != that.cameraHeight) {
                return false;
            } else if (this.clipLayoutMarginHorizontal != that.clipLayoutMarginHorizontal) {
                return false;
            } else if (Float.compare(this.slideViewTranslateY, that.slideViewTranslateY) != 0) {
                return false;
            } else {
                return this.slideViewHeight == that.slideViewHeight;
            }
        }
    }

    /**
     * Chains the five fields with the multiplier 31 in declaration order; Float.hashCode uses the
     * float's bits, so it also merges NaNs and separates 0.0f from -0.0f, staying consistent with
     * equals.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.cameraWidth);
        result = HashCodeHelper.combine(this.cameraHeight, (result * 31), 31);
        result = HashCodeHelper.combine(this.clipLayoutMarginHorizontal, result, 31);
        // With slideViewTranslateY 0.0f (hash 0) and slideViewHeight 600, the result is result *
        // 31 + 600.
        return ((result + Float.hashCode(this.slideViewTranslateY)) * 31) + Integer.hashCode(this.slideViewHeight);
    }

    
    /**
     * Builds the text up to the slideViewHeight label; StringBuilderHelper.finish receives the
     * height and the closing ")".
     */
    public String toString() {
        return StringBuilderHelper.finish(new StringBuilder("CameraSavedInfo(cameraWidth=").append(this.cameraWidth)
                .append(", cameraHeight=").append(this.cameraHeight)
                .append(", clipLayoutMarginHorizontal=").append(this.clipLayoutMarginHorizontal)
                .append(", slideViewTranslateY=").append(this.slideViewTranslateY)
                .append(", slideViewHeight="), ")", this.slideViewHeight);
    }
}
