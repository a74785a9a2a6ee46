package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * One history action row. It keeps two distinct divider fields, dividerView and bottomDivider,
 * plus a Guideline and a nested contentLayout.
 */
public final class HistoryActionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View bottomDivider;

  /**
   * Fifteen positional arguments, mostly TextView and View, so a misordered call still compiles.
   * Every slot, including divider between footerLayout and bottomDivider, must be filled in this
   * order to keep the rest aligned.
   */
  public HistoryActionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull TextView detailText, @NonNull TextView statusText,
      @NonNull View dividerView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView amountText, @NonNull TextView remarkText, @NonNull Guideline guideline,
      @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull LinearLayout footerLayout, @NonNull View divider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.remarkText = remarkText;
    this.guideline = guideline;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
