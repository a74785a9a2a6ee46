package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.ClipImageView;
import com.telbevo.remember.widget.RatioLayout;

/**
 * Holds one image cell. Its root is a RatioLayout, so the cell's size follows that widget's ratio
 * rule.
 */
public final class AddImageItemBinding implements ViewBinding {
  @NonNull
  public final RatioLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ClipImageView clipImage;

  @NonNull
  public final ImageView overlayIcon;

  /**
   * The clipped image and the two icons are separate views. The overlay icon can be shown or
   * hidden without touching the image.
   */
  public AddImageItemBinding(@NonNull RatioLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ClipImageView clipImage, @NonNull ImageView overlayIcon) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.clipImage = clipImage;
    this.overlayIcon = overlayIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
