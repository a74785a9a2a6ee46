package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the sound selection dialog; the sound list is a plain linear layout, not a recycler.
 */
public final class SoundSelectDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout soundList;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Stores header, title, list and both buttons as given; play and close share a type, so argument
   * order matters.
   */
  public SoundSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull TextView titleText, @NonNull LinearLayout soundList,
      @NonNull ImageView playButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.header = header;
    this.titleText = titleText;
    this.soundList = soundList;
    this.playButton = playButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
