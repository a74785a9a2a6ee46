/*
 * Read-only view of an image's rotation, bounds, format, title and corner points.
 */
package app.image3;

import android.graphics.Point;
import android.graphics.Rect;

public interface ImageInfo {
    int getRotation();

    Rect getBounds();

    int getFormat();

    String getTitle();

    Point[] getCorners();
}
