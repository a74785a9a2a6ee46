package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the redeem code slide view under a FrameLayout root. codeInput is its only editable
 * field.
 */
public final class RedeemCodeSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topHintText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView bottomHintText;

  /**
   * Arguments follow field order. divider is typed only as View, so any view fits that position.
   */
  public RedeemCodeSlideViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView topHintText,
      @NonNull LinearLayout inputLayout, @NonNull EditText codeInput, @NonNull View divider,
      @NonNull TextView confirmText, @NonNull TextView bottomHintText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.topHintText = topHintText;
    this.inputLayout = inputLayout;
    this.codeInput = codeInput;
    this.divider = divider;
    this.confirmText = confirmText;
    this.bottomHintText = bottomHintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
