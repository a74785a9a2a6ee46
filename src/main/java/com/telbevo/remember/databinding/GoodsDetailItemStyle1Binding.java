package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Direct references to one style-1 goods item layout. They are fixed at construction, so a holder
 * can reuse them without repeated view lookups.
 */
public final class GoodsDetailItemStyle1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View dividerView;

  /**
   * Arguments must follow this exact order, root first. Several neighbouring parameters share a
   * type, so a swap still compiles and binds the wrong view.
   */
  public GoodsDetailItemStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull ImageView thumbnailImage, @NonNull ImageView favoriteImage,
      @NonNull TextView priceText, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull ImageView coverImage, @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
    this.favoriteImage = favoriteImage;
    this.priceText = priceText;
    this.loadingIndicator = loadingIndicator;
    this.coverImage = coverImage;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
