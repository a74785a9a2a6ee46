package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * One open record row with cover and status images, title and time texts, a circular progress
 * indicator and a divider.
 */
public final class ItemOpenRecordLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final View divider;

  /**
   * coverImage comes before statusImage, and titleText before timeText. Each pair shares a type,
   * so the compiler cannot catch a swap.
   */
  public ItemOpenRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView statusImage,
      @NonNull TextView titleText, @NonNull TextView timeText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull View divider) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.progressIndicator = progressIndicator;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
