package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds a title, a clear text and a FlexboxLayout for tags. The two TextView constructor
 * parameters differ only by position.
 */
public final class HistorySearchIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final FlexboxLayout tagLayout;

  public HistorySearchIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView clearText,
      @NonNull FlexboxLayout tagLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.clearText = clearText;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
