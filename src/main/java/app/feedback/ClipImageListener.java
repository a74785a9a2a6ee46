/*
 * Callback contract for a clip image view: one call when loading starts, one when the image from a
 * file path has loaded.
 */
package app.feedback;

import com.telbevo.remember.widget.ClipImageView;

public interface ClipImageListener {
    void onImageLoadStart();

    void onImageLoaded(ClipImageView imgView, String filePath);
}
