/*
 * Callback contract that receives a clip image view together with the file path of its result.
 */
package app.feedback;

import com.telbevo.remember.widget.ClipImageView;

public interface ClipImageResultListener {
    void onImageResult(ClipImageView imgView, String filePath);
}
