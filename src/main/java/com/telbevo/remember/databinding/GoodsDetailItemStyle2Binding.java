package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telbevo.remember.widget.ClipRadiusLayout;

/**
 * Style-2 item binding whose root is a ClipRadiusLayout rather than a ConstraintLayout. Callers
 * attaching it should go through getRoot rather than assume the root's type.
 */
public final class GoodsDetailItemStyle2Binding implements ViewBinding {
  @NonNull
  public final ClipRadiusLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * The parameter order differs from the field order: images first, then texts, and the root comes
   * last. The four ImageView slots accept each other without error, and so do the three TextView
   * slots.
   */
  public GoodsDetailItemStyle2Binding(@NonNull ImageView iconImage,
      @NonNull ImageView thumbnailImage, @NonNull ImageView favoriteImage,
      @NonNull ImageView coverImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull ConstraintLayout actionLayout,
      @NonNull LinearProgressIndicator loadingIndicator, @NonNull ClipRadiusLayout rootView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    this.favoriteImage = favoriteImage;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.loadingIndicator = loadingIndicator;
    this.actionLayout = actionLayout;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
