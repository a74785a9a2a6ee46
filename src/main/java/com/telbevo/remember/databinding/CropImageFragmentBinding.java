package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.CropCubeView;
import com.telbevo.remember.widget.PinchImageView;

/**
 * Binds the crop screen: the CropCubeView, the PinchImageView, the rotate and source images, and
 * the confirm and title texts.
 */
public final class CropImageFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final CropCubeView cropCube;

    @NonNull
    public final ImageView rotateImage;

    @NonNull
    public final PinchImageView pinchImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView sourceImage;

    /**
     * Views are stored exactly as passed; the order of the arguments must follow the declared
     * parameter list.
     */
    public CropImageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmText,
            @NonNull CropCubeView cropCube, @NonNull ImageView rotateImage,
            @NonNull PinchImageView pinchImage, @NonNull TextView titleText,
            @NonNull ImageView sourceImage) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.cropCube = cropCube;
        this.rotateImage = rotateImage;
        this.pinchImage = pinchImage;
        this.titleText = titleText;
        this.sourceImage = sourceImage;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
