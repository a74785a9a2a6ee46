package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a plain tips dialog with title, message and two action texts.
 */
public final class TipsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * All four texts share one type, so passing confirm and cancel in the wrong order would compile
   * silently.
   */
  public TipsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView confirmText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.titleText = titleText;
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
