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
 * Binding for the style B item. Its root is a ClipRadiusLayout rather than a ConstraintLayout, and
 * its progress indicator is linear. contentLayout is a separate ConstraintLayout.
 */
public final class RememberStyleBItemBinding implements ViewBinding {
  @NonNull
  public final ClipRadiusLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Arguments are grouped by type (images, texts, layout, progress) with rootView last, so they do
   * not follow field order.
   */
  public RememberStyleBItemBinding(@NonNull ImageView coverImage, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull ImageView thumbnailImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull ClipRadiusLayout rootView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.priceText = priceText;
    this.progressIndicator = progressIndicator;
    this.contentLayout = contentLayout;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
