package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for the style A item. Unlike B and C it has a circular progress indicator, a count text
 * and a tag text next to the flexbox of tags.
 */
public final class RememberStyleAItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * Arguments follow field order, with texts and images interleaved. A swapped ImageView or
   * TextView compiles but shows in the wrong place.
   */
  public RememberStyleAItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView coverImage,
      @NonNull ImageView iconImage, @NonNull TextView countText, @NonNull ImageView badgeImage,
      @NonNull TextView tagText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ImageView thumbnailImage, @NonNull FlexboxLayout tagsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.countText = countText;
    this.badgeImage = badgeImage;
    this.tagText = tagText;
    this.progressIndicator = progressIndicator;
    this.thumbnailImage = thumbnailImage;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
