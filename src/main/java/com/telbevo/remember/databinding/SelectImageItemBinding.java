package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.RatioLayout;

/**
 * Binding for one selectable image cell; the root is a custom ratio layout, and the mask, border
 * and check icon are separate views.
 */
public final class SelectImageItemBinding implements ViewBinding {
  @NonNull
  public final RatioLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View selectedMask;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final View borderView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Stores the six views as passed, and getRoot hands back the ratio layout.
   */
  public SelectImageItemBinding(@NonNull RatioLayout rootView, @NonNull ImageView imageView,
      @NonNull View selectedMask, @NonNull LinearLayout infoLayout, @NonNull View borderView,
      @NonNull ImageView checkIcon) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectedMask = selectedMask;
    this.infoLayout = infoLayout;
    this.borderView = borderView;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
