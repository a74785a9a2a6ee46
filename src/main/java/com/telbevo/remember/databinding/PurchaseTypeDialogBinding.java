/*
 * Holds typed references to the purchase_type_dialog layout: three option rows, a price text and a
 * title under a ConstraintLayout root. The two inflate overloads share one path that ends in bind.
 * bind resolves the five children in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it. The only state is the final view fields set once by the
 * constructor.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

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
   * Option rows and texts alternate in this list, and bind passes them in exactly this order.
   * Three parameters are LinearLayouts and two are TextViews, so a swap within one type would
   * still compile but bind the wrong rows.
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

  @NonNull
  public static PurchaseTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, even when parent is
    // given, so bind can cast it below.
    View root = inflater.inflate(R.layout.purchase_type_dialog, parent, false);
    if (attachToParent) {
      // Attachment is done before bind, so a root that fails to bind has already joined parent
      // when the exception is raised.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstOptionLayout;
      LinearLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.secondOptionLayout;
      LinearLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thirdOptionLayout;
      LinearLayout thirdOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionLayout == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException after
      // all lookups passed.
      return new PurchaseTypeDialogBinding((ConstraintLayout) rootView, firstOptionLayout, priceText, secondOptionLayout, titleText, thirdOptionLayout);
    }
    // Names the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
