package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the phone verification screen. The phone and the code each have a label and an
 * EditText.
 */
public final class PhoneVerifyFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView codeTimerText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order: logoImage follows backButton and codeInput comes
   * last. phoneInput and codeInput are both EditText, so check their positions when calling.
   */
  public PhoneVerifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView logoImage, @NonNull TextView titleText,
      @NonNull TextView phoneLabel, @NonNull EditText phoneInput, @NonNull TextView codeLabel,
      @NonNull TextView codeTimerText, @NonNull EditText codeInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeInput = codeInput;
    this.codeLabel = codeLabel;
    this.codeTimerText = codeTimerText;
    this.logoImage = logoImage;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
