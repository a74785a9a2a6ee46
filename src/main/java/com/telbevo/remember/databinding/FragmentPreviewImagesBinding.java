package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds the image preview: the ViewPager2 pager, the close, previous and next images, and the page
 * text.
 */
public final class FragmentPreviewImagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final ImageView previousImage;

    @NonNull
    public final TextView pageText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ViewPager2 imagePager;

    /**
     * rootView and bottomLayout are both ConstraintLayouts; only rootView is returned as the root.
     */
    public FragmentPreviewImagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull ImageView nextImage,
            @NonNull ImageView previousImage, @NonNull TextView pageText,
            @NonNull ConstraintLayout bottomLayout, @NonNull ViewPager2 imagePager) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.nextImage = nextImage;
        this.previousImage = previousImage;
        this.pageText = pageText;
        this.bottomLayout = bottomLayout;
        this.imagePager = imagePager;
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
