package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one stockpile-update slide view. It looks nothing up
 * itself, so every field is exactly the object passed to the constructor.
 */
public final class ItemStockpileUpdateSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout updateItemStockpileUpdateSlideViewLayout1;

  @NonNull
  public final EditText updateItemStockpileUpdateSlideViewEditText1;

  @NonNull
  public final TextView updateItemStockpileUpdateSlideViewTextView1;

  @NonNull
  public final TextView updateItemStockpileUpdateSlideViewTextView2;

  @NonNull
  public final TextView updateItemStockpileUpdateSlideViewTextView3;

  @NonNull
  public final ImageView updateItemStockpileUpdateSlideViewImageView1;

  @NonNull
  public final View updateItemStockpileUpdateSlideViewView1;

  @NonNull
  public final ConstraintLayout updateItemStockpileUpdateSlideViewLayout2;

  @NonNull
  public final ImageView updateItemStockpileUpdateSlideViewImageView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  public ItemStockpileUpdateSlideViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull ConstraintLayout updateItemStockpileUpdateSlideViewLayout1,
      @NonNull EditText updateItemStockpileUpdateSlideViewEditText1,
      @NonNull TextView updateItemStockpileUpdateSlideViewTextView1,
      @NonNull TextView updateItemStockpileUpdateSlideViewTextView2,
      @NonNull TextView updateItemStockpileUpdateSlideViewTextView3,
      @NonNull ImageView updateItemStockpileUpdateSlideViewImageView1,
      @NonNull View updateItemStockpileUpdateSlideViewView1,
      @NonNull ConstraintLayout updateItemStockpileUpdateSlideViewLayout2,
      @NonNull ImageView updateItemStockpileUpdateSlideViewImageView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.updateItemStockpileUpdateSlideViewLayout1 = updateItemStockpileUpdateSlideViewLayout1;
    this.updateItemStockpileUpdateSlideViewEditText1 = updateItemStockpileUpdateSlideViewEditText1;
    this.updateItemStockpileUpdateSlideViewTextView1 = updateItemStockpileUpdateSlideViewTextView1;
    this.updateItemStockpileUpdateSlideViewTextView2 = updateItemStockpileUpdateSlideViewTextView2;
    this.updateItemStockpileUpdateSlideViewTextView3 = updateItemStockpileUpdateSlideViewTextView3;
    this.updateItemStockpileUpdateSlideViewImageView1 = updateItemStockpileUpdateSlideViewImageView1;
    this.updateItemStockpileUpdateSlideViewView1 = updateItemStockpileUpdateSlideViewView1;
    this.updateItemStockpileUpdateSlideViewLayout2 = updateItemStockpileUpdateSlideViewLayout2;
    this.updateItemStockpileUpdateSlideViewImageView2 = updateItemStockpileUpdateSlideViewImageView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * Returns the FrameLayout passed as rootView, the same instance on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
