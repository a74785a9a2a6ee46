package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one recharge membership item with badge, original price, price and title texts.
 */
public final class RechargeMemberItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  // dividerView is accepted but not kept in the binding
  public RechargeMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeText, @NonNull TextView originalPriceText,
      @NonNull TextView priceText, @NonNull TextView titleText, @NonNull View dividerView) {
    // The four texts are all TextViews, taken as badge, original price, price, title. A mixed
    // order still compiles.
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
