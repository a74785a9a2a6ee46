package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.RoundImageView;

/**
 * One feedback row holds two parallel icon/title/time sets. couponItemTime is an extra TextView
 * outside both sets.
 */
public final class MyFeedbackItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView feedbackItemIcon1;

  @NonNull
  public final TextView feedbackItemTitle1;

  @NonNull
  public final TextView feedbackItemTime1;

  @NonNull
  public final RoundImageView feedbackItemIcon2;

  @NonNull
  public final TextView feedbackItemTitle2;

  @NonNull
  public final TextView feedbackItemTime2;

  @NonNull
  public final ImageView feedbackItemMark;

  @NonNull
  public final TextView couponItemTime;

  /**
   * Each set is passed in icon, title, time order. Title and time are both TextViews, so mixing
   * them up is not caught at compile time.
   */
  public MyFeedbackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView feedbackItemIcon1, @NonNull TextView feedbackItemTitle1,
      @NonNull TextView feedbackItemTime1, @NonNull RoundImageView feedbackItemIcon2,
      @NonNull TextView feedbackItemTitle2, @NonNull TextView feedbackItemTime2,
      @NonNull ImageView feedbackItemMark, @NonNull TextView couponItemTime) {
    this.rootView = rootView;
    this.feedbackItemIcon1 = feedbackItemIcon1;
    this.feedbackItemTitle1 = feedbackItemTitle1;
    this.feedbackItemTime1 = feedbackItemTime1;
    this.feedbackItemIcon2 = feedbackItemIcon2;
    this.feedbackItemTitle2 = feedbackItemTitle2;
    this.feedbackItemTime2 = feedbackItemTime2;
    this.feedbackItemMark = feedbackItemMark;
    this.couponItemTime = couponItemTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
