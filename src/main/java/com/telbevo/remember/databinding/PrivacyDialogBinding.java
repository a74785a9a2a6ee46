package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the privacy dialog: a title, a content text and a confirm button under a
 * ConstraintLayout root.
 */
public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * All three views are TextViews, so their order in the call alone decides which is which.
   */
  public PrivacyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
