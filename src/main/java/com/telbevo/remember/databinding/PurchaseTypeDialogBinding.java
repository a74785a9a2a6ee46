package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the purchase type dialog with three option rows, a title and a price text.
 */
public final class PurchaseTypeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstOptionLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout secondOptionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout thirdOptionLayout;

  /**
   * Layouts and texts alternate in the arguments. The three LinearLayouts share a type, so first,
   * second and third must be passed in that order.
   */
  public PurchaseTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstOptionLayout, @NonNull TextView priceText,
      @NonNull LinearLayout secondOptionLayout, @NonNull TextView titleText,
      @NonNull LinearLayout thirdOptionLayout) {
    this.rootView = rootView;
    this.firstOptionLayout = firstOptionLayout;
    this.priceText = priceText;
    this.secondOptionLayout = secondOptionLayout;
    this.titleText = titleText;
    this.thirdOptionLayout = thirdOptionLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
