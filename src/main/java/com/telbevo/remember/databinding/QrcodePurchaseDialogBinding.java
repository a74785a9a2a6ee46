package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QrcodePurchaseDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  /**
   * rootView is the last argument here and qrcodeImage the first. The three TextViews come as
   * amount, hint, then title.
   */
  public QrcodePurchaseDialogBinding(@NonNull ImageView qrcodeImage,
      @NonNull TextView amountText, @NonNull TextView hintText, @NonNull TextView titleText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.hintText = hintText;
    this.qrcodeImage = qrcodeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
