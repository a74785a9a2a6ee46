package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Six option texts in a fixed order from first to sixth. Callers that address them by position
 * must keep that order.
 */
public final class HistoryActionFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView thirdOptionText;

  @NonNull
  public final TextView fourthOptionText;

  @NonNull
  public final TextView fifthOptionText;

  @NonNull
  public final TextView sixthOptionText;

  /**
   * All six option parameters are TextView, so position alone decides which field each one lands
   * in. Reordering them swaps options without a compile error.
   */
  public HistoryActionFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstOptionText, @NonNull TextView secondOptionText,
      @NonNull TextView thirdOptionText, @NonNull TextView fourthOptionText,
      @NonNull TextView fifthOptionText, @NonNull TextView sixthOptionText) {
    this.rootView = rootView;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.thirdOptionText = thirdOptionText;
    this.fourthOptionText = fourthOptionText;
    this.fifthOptionText = fifthOptionText;
    this.sixthOptionText = sixthOptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
