/*
 * Glide target that sends a loaded drawable to one of two screens, with builder cast per mode:
 * mode 0 expects the crop fragment, other modes a view holder whose binding is the image-preview
 * layout. On success mode 0 shows the image in the zoomable view and moves the crop frame to the
 * image's corners; other modes just set the preview image.
 */
package app.ui.handlers;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.telbevo.remember.databinding.CropImageFragmentBinding;
import com.telbevo.remember.databinding.ImagePreviewIncludeLayoutBinding;
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder;
import com.telbevo.remember.ui.fragment.CropImageFragment;

public final class ImageLoadCallback extends CustomTarget<Drawable> {
    public final Object builder;
    public final int mode;

    public ImageLoadCallback(Object builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Glide calls this when the load is cleared; mode 0 drops the crop image, while other
        // modes show the drawable passed in, which may be null.
        switch (mode) {
            case 0:
                ((CropImageFragmentBinding) ((CropImageFragment) builder).getBinding()).pinchImage.setImageDrawable(null);
                break;
            case 1:
            default:
                ((ImagePreviewIncludeLayoutBinding) ((BaseViewBindingViewHolder) builder).binding).imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        switch (mode) {
            case 0:
                Drawable drawable = (Drawable) resource;
                CropImageFragment fragment = (CropImageFragment) builder;
                ((CropImageFragmentBinding) fragment.getBinding()).pinchImage.setImageDrawable(drawable);
                ((CropImageFragmentBinding) fragment.getBinding()).cropCube.animateCorners(fragment.mapImageCorners(((CropImageFragmentBinding) fragment.getBinding()).pinchImage.getImageMatrix(null)), 0L);
                break;
            case 1:
            default:
                Drawable drawable2 = (Drawable) resource;
                ((ImagePreviewIncludeLayoutBinding) ((BaseViewBindingViewHolder) builder).binding).imageView.setImageDrawable(drawable2);
        }
    }
}
