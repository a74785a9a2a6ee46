package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHistoryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * Eight positional arguments: root, actionText, iconImage, titleText, contentLayout, divider,
   * time, year. actionText and titleText are both TextView, so swapping them still compiles.
   */
  public ItemHistoryViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull TextView time,
      @NonNull View year) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
