package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.ClipImageView;

/**
 * Holds the root frame and its clip image view. Both are fixed at construction and never
 * reassigned afterwards.
 */
public final class GoodsDetailImageLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ClipImageView clipImageView;

  public GoodsDetailImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ClipImageView clipImageView) {
    this.rootView = rootView;
    this.clipImageView = clipImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
