package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HistoryYearItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView yearText;

  /**
   * Arguments run root, right line, left line, then yearText. The two View line slots are
   * interchangeable to the compiler.
   */
  public HistoryYearItemBinding(@NonNull ConstraintLayout rootView, @NonNull View rightLineView,
      @NonNull View leftLineView, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
