package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.ClipImageView;

/**
 * Same shape as the plain tips dialog plus a custom clip image view for the icon.
 */
public final class TipsWithIconDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ClipImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * Stores views unchanged; the four TextView parameters must keep their positions.
   */
  public TipsWithIconDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ClipImageView iconImage,
      @NonNull TextView messageText, @NonNull TextView confirmText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
