package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for the style C item. It has no progress indicator, count or price, and tags go in
 * tagsLayout.
 */
public final class RememberStyleCItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * Texts and images alternate in the arguments. Title and subtitle, and cover, icon and badge,
   * must keep their positions.
   */
  public RememberStyleCItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView coverImage, @NonNull TextView subtitleText,
      @NonNull ImageView iconImage, @NonNull ImageView badgeImage,
      @NonNull FlexboxLayout tagsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
