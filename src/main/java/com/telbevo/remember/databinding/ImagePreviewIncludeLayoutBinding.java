package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.PinchImageView;

/**
 * Pairs the FrameLayout root with its PinchImageView child. Both references stay fixed for the
 * lifetime of the binding.
 */
public final class ImagePreviewIncludeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PinchImageView imageView;

  public ImagePreviewIncludeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PinchImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
