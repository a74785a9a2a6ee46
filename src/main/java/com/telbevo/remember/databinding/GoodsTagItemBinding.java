package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.SlideItemViewGroup;

/**
 * The root and deleteLayout are both SlideItemViewGroup. They are separate fields, so code should
 * not assume they refer to the same view.
 */
public final class GoodsTagItemBinding implements ViewBinding {
  @NonNull
  public final SlideItemViewGroup rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SlideItemViewGroup deleteLayout;

  @NonNull
  public final TextView actionText;

  /**
   * Order matters here. The two SlideItemViewGroup slots, and the TextView slots, are
   * interchangeable to the compiler.
   */
  public GoodsTagItemBinding(@NonNull SlideItemViewGroup rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull SlideItemViewGroup deleteLayout, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.deleteLayout = deleteLayout;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
