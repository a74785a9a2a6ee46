/*
 * A callback with two hooks: onImageBound receives a PinchImageView, and onReset takes no
 * arguments.
 */
package app.ui.animation;

import com.telbevo.remember.widget.PinchImageView;

public interface PinchImageCallback {
    void onImageBound(PinchImageView imageView);
    void onReset();
}
