/*
 * Builds a Matrix that maps an image of the given pixel size into a view of the given size,
 * following the ImageView scale type passed in. FIT_* types scale uniformly to fit, CENTER_CROP
 * scales to fill and crops, CENTER_INSIDE only shrinks, and CENTER only moves.
 */
package com.bumptech.glide;

import android.graphics.Matrix;
import android.widget.ImageView;

public abstract class I1iii_2 {
    public static Matrix iIi1I11l(int viewWidth, int viewHeight, int imageWidth, int imageHeight, ImageView.ScaleType scaleType) {
        Matrix matrix = new Matrix();
        float dx;
        float dy;
        switch (scaleType) {
            // Width and height scale separately, so the aspect ratio can change.
            case FIT_XY:
                matrix.setScale(((float) viewWidth) / ((float) imageWidth), ((float) viewHeight) / ((float) imageHeight));
                break;
            case FIT_START:
                float fitStartScale = Math.min(((float) viewWidth) / ((float) imageWidth), ((float) viewHeight) / ((float) imageHeight));
                matrix.setScale(fitStartScale, fitStartScale);
                // A zero translation keeps the scaled image at the top-left corner.
                matrix.postTranslate(0.0f, 0.0f);
                break;
            case FIT_CENTER:
                float fitCenterScale = Math.min(((float) viewWidth) / ((float) imageWidth), ((float) viewHeight) / ((float) imageHeight));
                matrix.setScale(fitCenterScale, fitCenterScale);
                matrix.postTranslate(((float) viewWidth - (((float) imageWidth) * fitCenterScale)) * 0.5f, ((float) viewHeight - (((float) imageHeight) * fitCenterScale)) * 0.5f);
                break;
            case FIT_END:
                float fitEndScale = Math.min(((float) viewWidth) / ((float) imageWidth), ((float) viewHeight) / ((float) imageHeight));
                matrix.setScale(fitEndScale, fitEndScale);
                matrix.postTranslate(((float) viewWidth) - (((float) imageWidth) * fitEndScale), ((float) viewHeight) - (((float) imageHeight) * fitEndScale));
                break;
            case CENTER_CROP:
                dx = 0.0f;
                dy = 0.0f;
                float scale;
                // Cross-multiplying compares aspect ratios without division: with view 100x100 and
                // image 200x100, 20000 > 10000, so scale is 1 and dx = (100-200)*0.5 = -50,
                // cropping 50 px off each side.
                if ((imageWidth * viewHeight) > (viewWidth * imageHeight)) {
                    scale = ((float) viewHeight) / ((float) imageHeight);
                    dx = (((float) viewWidth) - (((float) imageWidth) * scale)) * 0.5f;
                } else {
                    scale = ((float) viewWidth) / ((float) imageWidth);
                    dy = (((float) viewHeight) - (((float) imageHeight) * scale)) * 0.5f;
                }
                matrix.setScale(scale, scale);
                matrix.postTranslate(dx, dy);
                break;
            case CENTER_INSIDE:
                float scale2;
                // Only an image larger than the view on some side is shrunk; a smaller image stays
                // at scale 1 and is centered.
                if (imageWidth > viewWidth || imageHeight > viewHeight) {
                    scale2 = Math.min(((float) viewWidth) / ((float) imageWidth), ((float) viewHeight) / ((float) imageHeight));
                    dx = (((float) viewWidth) - (((float) imageWidth) * scale2)) * 0.5f;
                    dy = (((float) viewHeight) - (((float) imageHeight) * scale2)) * 0.5f;
                } else {
                    scale2 = 1.0f;
                    dx = (viewWidth - imageWidth) * 0.5f;
                    dy = (viewHeight - imageHeight) * 0.5f;
                }
                matrix.setScale(scale2, scale2);
                matrix.postTranslate(dx, dy);
                break;
            case CENTER:
                matrix.postTranslate((viewWidth - imageWidth) * 0.5f, (viewHeight - imageHeight) * 0.5f);
                break;
            // Any other type, such as MATRIX, returns the identity matrix.
            default:
                break;
        }
        return matrix;
    }
}
