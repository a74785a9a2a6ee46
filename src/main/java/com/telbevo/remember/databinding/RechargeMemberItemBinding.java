/*
 * Holds typed references to the recharge_member_item layout: a badge text, an original price text,
 * a price text and a title under a ConstraintLayout root. Both inflate overloads end in bind,
 * which also requires a divider view to be present. The divider is passed to the constructor but
 * not stored, so the binding offers no way to reach it. bind throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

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

  @NonNull
  public static RechargeMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is attached nowhere and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's own root, which bind then casts.
    View root = inflater.inflate(R.layout.recharge_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeMemberItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked so that a layout without a divider still stops binding here; the reference itself
      // goes no further than the constructor.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException even after
      // every lookup passed.
      return new RechargeMemberItemBinding((ConstraintLayout) rootView, badgeText, originalPriceText, priceText, titleText, dividerView);
    }
    // Names the id that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
